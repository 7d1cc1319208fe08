/*
 * Holds text display settings keyed by a string and built through a nested builder.
 * TextConfig.builder(key) starts from the builder defaults, the chained setters overwrite them,
 * and build copies the builder's fields into a fresh instance; toBuilder goes the other way by
 * copying fields of an instance into a new builder. Only the key is final: setTheme can still
 * change a built instance, while the other fields have no setter once build returns. Each method
 * brackets its work with two clock reads and a conditional print that does not change its result.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

public final class TextConfig {
    /**
     * Set once from the builder's key and never changed; no null or empty check is made, so any
     * string, including null, is accepted.
     */
    private final String key;
    private boolean scrollable;
    private boolean autoWrap;
    private int maxLines;
    private int spacing;
    private InfoTextSize textSize;
    private String title;
    private String description;
    /**
     * build and toBuilder copy these listener fields as references, so a config and any builder
     * derived from it share the same listener objects.
     */
    private ContentLoadListener layout;
    private ContentAdListener theme;


    /**
     * This is the only public way to get a builder for a new key, since Builder(String) is
     * private; the returned builder carries the defaults set on Builder's fields.
     */
    public static TextConfig.Builder builder(String key) {
        // Here and in every method below, the two clock reads and the conditional print wrap the
        // real work; the returned value is the same whether or not the print happens.
        long start = System.currentTimeMillis();


        TextConfig.Builder now = new TextConfig.Builder(key);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    /**
     * Private, so instances come only from Builder.build, which fills every other field right
     * after this constructor runs.
     */
    private TextConfig(final String key) {
        this.key = key;
    }

    /**
     * Getters return the stored field directly; title, layout and theme stay null unless their
     * builder setter was called.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();


        String now = this.title;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    public boolean isAutoWrap() {
        long start = System.currentTimeMillis();


        boolean now = this.autoWrap;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    public boolean isScrollable() {
        long start = System.currentTimeMillis();


        boolean now = this.scrollable;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    public String getDescription() {
        long start = System.currentTimeMillis();


        String now = this.description;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    public String getKey() {
        long start = System.currentTimeMillis();


        String now = this.key;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    /**
     * Returns whatever was set, with no range check: zero or negative values pass through
     * unchanged, and the builder default is 10.
     */
    public int getMaxLines() {
        long start = System.currentTimeMillis();


        int now = this.maxLines;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    public ContentLoadListener getLayout() {
        long start = System.currentTimeMillis();


        ContentLoadListener now = this.layout;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    /**
     * This is the only setter on a built instance, so a config shared between callers can have its
     * theme swapped after build while its other fields stay as built.
     */
    public void setTheme(ContentAdListener theme) {
        long start = System.currentTimeMillis();


        this.theme = theme;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSpacing() {
        long start = System.currentTimeMillis();


        int now = this.spacing;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    /**
     * Example: a config built with maxLines 3 gives a builder whose build returns a separate
     * instance that also has maxLines 3; calling setTheme on that new instance does not touch this
     * one.
     */
    public TextConfig.Builder toBuilder() {
        long start = System.currentTimeMillis();


        TextConfig.Builder now = new TextConfig.Builder(this);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    public InfoTextSize getTextSize() {
        long start = System.currentTimeMillis();


        InfoTextSize now = this.textSize;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    public ContentAdListener getTheme() {
        long start = System.currentTimeMillis();


        ContentAdListener now = this.theme;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709280223262L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    /**
     * Collects values for one TextConfig. build can be called repeatedly, each call producing a
     * new instance from the builder's current fields, so setter calls made afterwards do not alter
     * configs already built.
     */
    public static class Builder {
        /**
         * Defaults used when a setter is not called: maxLines 10, spacing 10000, autoWrap false
         * and textSize NORMAL, with scrollable false as the boolean default; title, layout and
         * theme start null.
         */
        private int maxLines = 10;
        private boolean scrollable;
        private boolean autoWrap = false;
        private int spacing = 10000;
        /**
         * StringDecoder computes this once per builder; setDescription replaces it, including with
         * null.
         */
        private String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private ContentLoadListener layout;
        private ContentAdListener theme;
        /**
         * Final because a builder is tied to one key; a different key needs a new builder from
         * TextConfig.builder.
         */
        private final String key;
        private String title;

        /**
         * Each setter stores its argument without validation and returns this builder so that
         * calls chain, as in builder(k).setTitle(t).setMaxLines(3).build().
         */
        public TextConfig.Builder setTheme(ContentAdListener theme) {
            long start = System.currentTimeMillis();


            this.theme = theme;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public TextConfig.Builder setDescription(String description) {
            long start = System.currentTimeMillis();


            this.description = description;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No range check is made: a value of 0 or -1 is stored as given and copied by build.
         */
        public TextConfig.Builder setMaxLines(int maxLines) {
            long start = System.currentTimeMillis();


            this.maxLines = maxLines;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public TextConfig.Builder setLayout(final ContentLoadListener layout) {
            long start = System.currentTimeMillis();


            this.layout = layout;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public TextConfig.Builder setSpacing(final int spacing) {
            long start = System.currentTimeMillis();


            this.spacing = spacing;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public TextConfig.Builder setTextSize(InfoTextSize textSize) {
            long start = System.currentTimeMillis();


            this.textSize = textSize;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public TextConfig.Builder setAutoWrap(boolean autoWrap) {
            long start = System.currentTimeMillis();


            this.autoWrap = autoWrap;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public TextConfig.Builder setTitle(String title) {
            long start = System.currentTimeMillis();


            this.title = title;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public TextConfig.Builder setScrollable(boolean scrollable) {
            long start = System.currentTimeMillis();


            this.scrollable = scrollable;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Ignores lineLimit and leaves maxLines unchanged, so builder(k).setLineLimit(3).build()
         * still has maxLines 10; setMaxLines is the setter that changes it.
         */
        @Deprecated
        public TextConfig.Builder setLineLimit(int lineLimit) {
            long start = System.currentTimeMillis();


            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        private Builder(final String key) {
            this.key = key;
        }

        /**
         * Copies all nine fields besides the key into a new instance through direct private field
         * access, which Java allows from a nested class. A field added to TextConfig needs a
         * matching line here and in the copying constructor, or it silently keeps its Java
         * default.
         */
        public TextConfig build() {
            long start = System.currentTimeMillis();


            TextConfig now = new TextConfig(this.key);
            now.layout = this.layout;
            now.scrollable = this.scrollable;
            now.description = this.description;
            now.maxLines = this.maxLines;
            now.spacing = this.spacing;
            now.textSize = this.textSize;
            now.autoWrap = this.autoWrap;
            now.theme = this.theme;
            now.title = this.title;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280223262L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return now;
        }

        /**
         * Public copying constructor used by toBuilder. It dereferences config right away, so a
         * null config throws NullPointerException, and unlike build it has no timing wrapper. Its
         * assignment order differs from build but has no effect, since each line is a plain field
         * copy.
         */
        public Builder(TextConfig config) {

            this.key = config.key;
            this.layout = config.layout;
            this.theme = config.theme;
            this.scrollable = config.scrollable;
            this.description = config.description;
            this.maxLines = config.maxLines;
            this.spacing = config.spacing;
            this.textSize = config.textSize;
            this.title = config.title;
        }
    }
}
