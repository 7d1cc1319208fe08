package unnamed;

/** Values the APM monitor asks its host for while running (held by ApmPlusConfig). */
public interface DynamicParams {
}
