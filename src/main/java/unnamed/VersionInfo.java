/*
 * Value holder for one version string. Equality and hashing depend only on that string and treat
 * null safely. canEqual lets a subclass refuse equality so that equals stays symmetric across
 * types.
 */
package unnamed;

public class VersionInfo {
    private String version;

    @Override
    public boolean equals(Object o) {
        long l0 = System.currentTimeMillis();
        if (o == this) {
            long l1 = System.currentTimeMillis();
            if(l1-l0>1709280218343L)
            {
                System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof VersionInfo)) {
            long l1 = System.currentTimeMillis();
            if(l1-l0>1709280218343L)
            {
                System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final VersionInfo other = (VersionInfo) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to reject VersionInfo makes both a.equals(b) and b.equals(a) false.
        if (!other.canEqual((Object) this)) {
            long l1 = System.currentTimeMillis();
            if(l1-l0>1709280218343L)
            {
                System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        // Null-safe comparison: two null versions are equal; a null and a non-null version are
        // not.
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) {
            long l1 = System.currentTimeMillis();
            if(l1-l0>1709280218343L)
            {
                System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218343L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * True for any VersionInfo, including subclasses that do not override this method.
     */
    public boolean canEqual(final Object other) {
        long l0 = System.currentTimeMillis();
        final boolean flag = other instanceof VersionInfo;
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218343L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;

    }

    /**
     * Uses the same field as equals, so equal objects get equal hashes. Example: a null version
     * gives 1*59+43 = 102. The version "a" gives 59+97 = 156, since "a".hashCode() is 97.
     */
    @Override
    public int hashCode() {
        long l0 = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218343L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getVersion() {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218343L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.version;
    }

    /**
     * Stores the reference as given; null is allowed and is handled by equals, hashCode and
     * toString.
     */
    public void setVersion(final String version) {
        long l0 = System.currentTimeMillis();
        this.version = version;
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218343L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long l0 = System.currentTimeMillis();
        // Puts the version between two strings from StringDecoder.decode. String concatenation
        // writes a null version as "null".
        String ret = (StringDecoder.decode(new byte[]{}, new byte[]{})) + this.getVersion() + (StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218343L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
