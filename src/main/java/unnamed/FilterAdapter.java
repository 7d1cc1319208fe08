package unnamed;

/**
 * 过滤适配器
 */
public class FilterAdapter extends BaseFilter {

    private final Predicate predicate;

    public FilterAdapter(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean accept(FilterItem message) {
        return this.predicate != null && this.predicate.test(message);
    }

    public interface Predicate {
        boolean test(FilterItem message);
    }
}
