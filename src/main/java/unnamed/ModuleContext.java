package unnamed;

/**
 * The parameters the SDK's modules are started with ({@link AdSdk#init}, {@link ModuleRegistry}): the module
 * (channel) id.
 */
public final class ModuleContext {
    private final String moduleId;

    private ModuleContext(Builder builder) {
        // Copied at build time, so later Builder calls do not change this context. It is null if
        // moduleId was never set.
        this.moduleId = builder.moduleId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getModuleId() {
        return moduleId;
    }

    /** Modules log for debugging when the SDK runs in debug mode. */
    public boolean isDebug() {
        // Read from SdkCore on each call, not captured when the context is built.
        return SdkCore.isDebugMode();
    }

    public static final class Builder {
        private String moduleId;

        public Builder moduleId(String moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public ModuleContext build() {
            return new ModuleContext(this);
        }
    }
}
