/*
 * Turns the device's current network type, as reported by the utilcode NetworkUtils helper, into a
 * display string for that type. Each known enum value gets its own string decoded by
 * StringDecoder, and any value not listed falls through to the default branch. The ethernet and
 * default branches store their string and break out to a shared return at the end, while every
 * other branch returns from inside its case; both routes hand back the decoded string. Every
 * branch runs the same elapsed-time check, which prints only when a very large fixed threshold is
 * exceeded.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    public static String getNetworkName(Context context) {
        long now = System.currentTimeMillis();
        // NetworkUtils.getNetworkType queries the system itself, so the context argument plays no
        // part in choosing the result.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String info;
        switch (networkType) {
            // Ethernet sets info and breaks, so its value leaves through the return after the
            // switch rather than from inside the case.
            case NETWORK_ETHERNET: {
                info = StringDecoder.decode(new byte[]{}, new byte[]{});
                long consumed = System.currentTimeMillis() - now;
                if (consumed > 1709280217869L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            case NETWORK_WIFI: {
                // Each remaining case decodes its own label and returns at once, skipping the
                // shared return below.
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long consumed = System.currentTimeMillis() - now;
                if (consumed > 1709280217869L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_4G: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long consumed = System.currentTimeMillis() - now;
                if (consumed > 1709280217869L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_3G: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long consumed = System.currentTimeMillis() - now;
                if (consumed > 1709280217869L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_2G: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long consumed = System.currentTimeMillis() - now;
                if (consumed > 1709280217869L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_UNKNOWN: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long consumed = System.currentTimeMillis() - now;
                if (consumed > 1709280217869L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_NO: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long consumed = System.currentTimeMillis() - now;
                if (consumed > 1709280217869L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            // Any NetworkType constant not listed above ends up here, so adding an enum value
            // never leaves info unassigned.
            default: {
                info = StringDecoder.decode(new byte[]{}, new byte[]{});
                long consumed = System.currentTimeMillis() - now;
                if (consumed > 1709280217869L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
        }
        // Only the ethernet and default branches reach this line, since every other case returns
        // earlier.
        return info;
    }
}
