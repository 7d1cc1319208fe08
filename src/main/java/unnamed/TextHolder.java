package unnamed;

public class TextHolder implements ContentItem {

    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        long start = System.currentTimeMillis();
        String result = this.text;
        // the duration is only printed when the call took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
