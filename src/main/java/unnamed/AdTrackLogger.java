/*
 * Debug-only diagnostic logging for the ad SDK, all through static methods. Each method returns at
 * once unless SdkCore.isDebugMode() is true; otherwise it joins decoded fixed text with its
 * arguments and sends the result to LogUtils2.info or LogUtils2.error. Every method notes a start
 * time and, on each exit path, prints the elapsed time to System.out only if it exceeds a fixed
 * threshold. The one piece of shared state is reportedAdIds, which reportAdShow uses so each
 * platform is logged once. reportAdRequest also schedules two later checks on the main thread.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Holds no instance state, so callers use only its static methods; the dedup set is the one value
 * kept between calls.
 */
public class AdTrackLogger {

    // 已输出过日志的广告平台编码
    public static HashSet<String> reportedAdIds = null;

    /**
     * The flag picks the log level and the content: true logs at info and appends the version name
     * from SdkCore.getPreferences(), so that object must be available in this branch; false logs a
     * fixed error line and never reads the preferences.
     */
    public static void reportSdkVersion(boolean positive) {
        // The start time is shared by the early-return path and the normal path, so elapsed is
        // measured at whichever exit is taken.
        long retprob = System.currentTimeMillis();
        // With debug mode off, nothing reaches LogUtils2; only the elapsed-time check runs before
        // returning.
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            // The elapsed time is written to System.out, not LogUtils2, and only when it is larger
            // than this fixed constant.
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (positive) {
            LogUtils2.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkCore.getPreferences().getVersionName()
            );
        } else {
            LogUtils2.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs one fixed info line with no arguments, and only in debug mode.
     */
    public static void reportStart() {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The token goes between two fixed pieces of text, and invideo chooses info or error with the
     * same message shape; a null token is written as "null" by string concatenation.
     */
    public static void reportStatus(String userToken, boolean invideo) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (invideo) {
            LogUtils2.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + userToken
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtils2.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + userToken
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller's text is wrapped between a fixed prefix and suffix; a null argument appears as
     * "null", not as an error.
     */
    public static void reportMessage(String string) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + string
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a detail suffix from the numeric code. 183002 gets a three-part suffix whose middle
     * depends on the advertise type, 183004 gets one fixed suffix, and any other code leaves
     * string2 empty. For example, i = 500 logs only prefix, "500", separator and the caller's
     * string.
     */
    public static void reportErrorCode(int i, String string) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String string2 = "";
        // The advertise type is read from SdkCore.getAdConfig() when the line is logged, so the
        // middle text follows the config at that moment; type 1 chooses the first piece and any
        // other value the second.
        if (i == 183002) {
            string2 = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (SdkCore.getAdConfig().getAdvertiseType() == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (i == 183004) {
            string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // This is written at info level whatever the code is, so error codes do not raise the log
        // level here.
        LogUtils2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + string
                        + string2
        );

        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes up to two independent info lines: the string line only when TextUtils.isEmpty is
     * false (so null and "" are skipped), and the model line only when codeModel is non-null.
     * Both, one or neither may appear.
     */
    public static void reportLoadError(AdInfo3 codeModel, String string) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!TextUtils.isEmpty(string)) {
            LogUtils2.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + string
            );
        }
        // The four model fields are read directly and joined in a fixed order (status code, title,
        // source, description), each after its own label.
        if (codeModel != null) {
            LogUtils2.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + codeModel.statusCode
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeModel.adTitle
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeModel.adSource
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeModel.adDescription
            );
        }

        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An error is logged only when position is false and the privacy manager is not disabled. For
     * example, position = false with isDisabled() = true, or position = true in any case, takes
     * the info branch.
     */
    public static void reportPrivacyStatus(boolean position) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!position && !PrivacyPolicyManager.getInstance().isDisabled()) {
            LogUtils2.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtils2.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a name for codes 5, 6, 7, 10, 10029 and 10030, and nothing for any other code.
     * isLoading is tested first, so isLoading = true with isRequesting = true still logs at error;
     * only isRequesting alone gives info, and both false gives error again.
     */
    public static void reportAdResult(int code, String msg, boolean isLoading, boolean isRequesting) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Empty by default so that unknown codes still log the number and message, just without a
        // name.
        String errorName = "";
        if (5 == code) {
            errorName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            errorName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            errorName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            errorName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (code == 10029) {
            errorName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (code == 10030) {
            errorName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Each of the three branches builds its text in the same order (code, name, message) and
        // differs only in level and the decoded pieces around it.
        if (isLoading) {
            LogUtils2.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                            + errorName
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + msg
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else if (isRequesting) {
            LogUtils2.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                            + errorName
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + msg
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtils2.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                            + errorName
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + msg
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one info line in this order: feature id, then the strategy id when a cached position
     * config exists, then the source, then at most one classification suffix chosen by substring
     * tests on source. source must be non-null, because contains is called on it.
     */
    public static void reportPosition(String featId, String source) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + featId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads from AdConfigCache; a null result only leaves out the strategy-id part and does
        // not stop the log.
        PositionConfigBean position = AdConfigCache.getPositionConfig(featId);
        if (position != null) {
            string = string
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + position.getStgId();
        }
        string += StringDecoder.decode(new byte[]{}, new byte[]{}) + source;
        // The checks run in a fixed order. A match on the first marker wins at once; otherwise, if
        // any of the next three markers is present, the outer else appends its suffix. Only when
        // those three are absent are the next two tested, and a match on either gives the 290
        // suffix. If all of these are missing, only a match on the last marker adds the suffix at
        // 287, and a source matching nothing gets no suffix.
        if (source.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            string += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!source.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                !source.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                !source.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!source.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                    !source.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (source.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    string += StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                string += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            string += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a series of request diagnostics, then schedules two later checks. A null model returns
     * after the timing check, before anything is logged or scheduled. The later steps rely on
     * SdkCore.getApplication() and a non-null OAID, since equals is called on it.
     */
    public static void reportAdRequest(AdConfig5 codeModel) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (codeModel == null) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Joins two parts: one chosen by advertise type 1 or another, and one chosen by the
        // restricted flag.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + (codeModel.getAdvertiseType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + (codeModel.isRestricted() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Info is used only for type 1 that is not restricted; for example, type 2 unrestricted or
        // type 1 restricted goes to error, with an extra decoded suffix.
        if (codeModel.getAdvertiseType() == 1 && !codeModel.isRestricted()) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
        } else {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), string + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The device token is written after the app id; the trailing suffix is left out only when
        // the token equals the decoded reference string.
        String string2 = SdkCore.getDeviceToken();
        LogUtils2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + codeModel.getAppId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + string2
                        + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string2) ?
                        "" : StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        LogUtils2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (codeModel.isLogEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        // Compares the OAID from SdkCore with the Android ID from DeviceInfo3. A mismatch is
        // logged at error with both values; equal values are logged once at info.
        String id = SdkCore.getOaid(SdkCore.getApplication());
        String devId = DeviceInfo3.getAndroidId(SdkCore.getApplication());
        if (!id.equals(devId)) {
            LogUtils2.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + devId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtils2.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + id
            );
        }

        // This runs on the main thread 5000 ms after this method returns and checks DebugGate item
        // 0 at that point; it logs an error only if the item is not enabled. It does not recheck
        // debug mode.
        ThreadUtils2.postMainDelayed(() -> {
            long retprob1 = System.currentTimeMillis();
            if (!DebugGate.isItemEnabled(0)) {
                LogUtils2.error(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            // The callback has its own timing check, compared against a separate constant.
            long elapsed1 = System.currentTimeMillis() - retprob1;
            if (elapsed1 > 1709280217782L) {
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);

        // A second check, 60 * 1000L = 60000 ms later, logs an error if AdPreLoader has still not
        // reported itself initialized by then.
        ThreadUtils2.postMainDelayed(() -> {
            long retprob2 = System.currentTimeMillis();
            if (!AdPreLoader.getInstance().isInitialized()) {
                LogUtils2.error(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            long elapsed2 = System.currentTimeMillis() - retprob2;
            if (elapsed2 > 1709280217782L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60 * 1000L);
        // Measures only the synchronous part; the two scheduled callbacks have not run yet.
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The message is built into the reused parameter. The source type is added only when the
     * loader and its getSource() are both non-null; otherwise that part is the empty string and
     * the line ends after the caller's text and separator.
     */
    public static void reportLoaderState(String string, AdLoader dataLoader) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        string = StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((dataLoader != null && dataLoader.getSource() != null) ?
                (StringDecoder.decode(new byte[]{}, new byte[]{}) + dataLoader.getSource().getSourceType()) : "");
        LogUtils2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                string
        );
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs each platform code at most once, because reportedAdIds is static and never cleared
     * here. The set is created on first use in debug mode; a null loader still causes it to be
     * created but logs nothing.
     */
    public static void reportAdShow(AdLoaderBase loader) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (reportedAdIds == null) {
            reportedAdIds = new HashSet<>();
        }
        if (loader != null) {
            // For repeated codes, calls with "A", "A", "B" produce two log lines, since the second
            // "A" returns here before logging.
            if (reportedAdIds.contains(loader.getPlatformCode())) {
                long elapsed = System.currentTimeMillis() - retprob;
                if (elapsed > 1709280217781L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return; // 已经上报过，无需重复上报
            }
            // The code is recorded before the version lookup and the log call, so a later call
            // with the same code is skipped however this call ends.
            reportedAdIds.add(loader.getPlatformCode());
            // The target name from AdRegistry2 is preferred; when resolveVersion returns null, the
            // loader's placement id is logged instead.
            AdRegistry2.VersionInfo versionInfo = AdRegistry2.resolveVersion(loader.getPlatformCode());
            LogUtils2.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatformCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (versionInfo != null ? versionInfo.getTargetName() : loader.getPlacementId())
            );
        }
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The id is always logged. The code and name part is added only when the error object is
     * non-null, so a null error ends the line after the id and its separator.
     */
    public static void reportFailure(String id, AdError2 reportCallback2) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ((reportCallback2 != null) ? (StringDecoder.decode(new byte[]{}, new byte[]{})
                        + reportCallback2.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportCallback2.getName()) : "")
        );
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the id between a fixed prefix and suffix at info level; a null id is written as "null".
     */
    public static void reportEvent(String id) {
        long retprob = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - retprob;
            if (elapsed > 1709280217781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + id
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - retprob;
        if (elapsed > 1709280217781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
