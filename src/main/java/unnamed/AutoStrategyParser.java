/*
 * Converts a protobuf auto-strategy file response into a Report and renders a Report as a short
 * text summary. parse walks the flash list, making one Document per config whose sections come
 * from convertGroups, which fills each Section's metrics through convertItems. The address list
 * becomes a second Document list through convertAddress, with the URL as body and no sections.
 * serialize reads only the two list sizes and each document's title. All methods are static and
 * keep no state; each one times itself and prints only when the elapsed milliseconds exceed a
 * fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略文件解析器：将Protobuf响应数据解析为Report对象，
 * 并提供序列化输出。
 */
public class AutoStrategyParser {

    /**
     * 将策略分组列表转换为Section列表
     */
    private static ArrayList<Report.Section> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {

        long start = System.currentTimeMillis();

        // Stays null rather than an empty list when groups is null or empty, so a Document's
        // sections can be null from this path as well as from convertAddress, and readers must
        // check for null.
        ArrayList<Report.Section> sections = null;
        if (groups != null && groups.size() > 0) {
            sections = new ArrayList<Report.Section>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                Report.Section section = new Report.Section();
                // High bid goes to level and low bid to priority; the (int) casts narrow whatever
                // numeric type the proto uses, so a fractional value such as 12.9 is stored as 12,
                // and values outside int range are not kept intact.
                section.setWeight(group.getAbscissa());
                section.setLevel((int) group.getBidPriceHigh());
                section.setPriority((int) group.getBidPriceLow());
                // Null when the group has no details, for the same reason as sections above.
                section.setMetrics(convertItems(group.getAutoStrategyDetailsList()));
                section.setTags(group.getAdPlatformsList());
                sections.add(section);
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217526L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sections;
    }

    /**
     * 将策略项列表转换为Metric列表
     */
    private static ArrayList<Report.Metric> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {


        long start = System.currentTimeMillis();
        ArrayList<Report.Metric> metrics = null;
        if (items != null && items.size() > 0) {
            metrics = new ArrayList<Report.Metric>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                Report.Metric metric = new Report.Metric();
                // Same narrowing as in convertGroups: the ecpm gaps lose any fraction or
                // out-of-range part, while ordinate and probability are passed through without a
                // cast.
                metric.setCount((int) item.getEcpmGapHigh());
                metric.setMinValue((int) item.getEcpmGapLow());
                metric.setMaxValue(item.getOrdinate());
                metric.setAverage(item.getProbability());
                metrics.add(metric);
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217526L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics;
    }

    /**
     * 解析广告自动策略文件响应
     */
    public static Report parse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {

        long start = System.currentTimeMillis();

        Report report = new Report();

        // 解析策略配置列表
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> configs = response.getFlashList();
        // When configs is null, archive is left unset; an empty list still produces an empty
        // archive list, which serialize counts as zero.
        if (configs != null) {
            ArrayList<Report.Document> documents = new ArrayList<Report.Document>();
            // The list is attached before it is filled, so the report holds the same list that the
            // loop appends to.
            report.setArchive(documents);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : configs) {
                Report.Document document = new Report.Document();
                document.setTitle(config.getAutoStrategyId());
                document.setRevision(config.getAdPositionType());
                // A config with no tables gets null sections, not an empty list.
                document.setSections(convertGroups(config.getAdAutoStrategyTablesList()));
                documents.add(document);
            }
        }

        // 解析策略地址列表
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addresses = response.getAddrList();
        if (addresses != null) {
            ArrayList<Report.Document> documents = new ArrayList<Report.Document>();
            // Drafts mirror the archive handling: unset when addresses is null, empty when the
            // list is empty.
            report.setDrafts(documents);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addresses) {
                documents.add(convertAddress(address));
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217526L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return report;
    }

    /**
     * 将策略地址转换为Document
     */
    private static Report.Document convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {


        long start = System.currentTimeMillis();

        Report.Document document = new Report.Document();
        document.setTitle(address.getAutoStrategyId());
        document.setRevision(address.getAdPositionType());
        // Address documents never have sections; their payload is the URL in body, which serialize
        // does not output.
        document.setSections(null);
        document.setBody(address.getUrl());

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217526L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

    /**
     * 序列化报告为文本格式
     */
    public static String serialize(Report report) {


        long start = System.currentTimeMillis();

        // report must be non-null; only the two lists are read, not sections, revision or body.
        ArrayList<Report.Document> archive = report.getArchive();
        ArrayList<Report.Document> drafts = report.getDrafts();

        StringBuilder sb = new StringBuilder();
        // A null list counts as 0. For example, 3 configs and 2 addresses give totalSize 5,
        // archiveSize 3 and draftsSize 2.
        int archiveSize = archive != null ? archive.size() : 0;
        int draftsSize = drafts != null ? drafts.size() : 0;
        int totalSize = archiveSize + draftsSize;

        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(totalSize)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(archiveSize)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 序列化配置列表
        if (archiveSize > 0) {
            // The opening and closing literals around the titles are written only when the list is
            // non-empty; each title is followed by the separator, so the last title also ends with
            // one.
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Report.Document document : archive) {
                sb.append(document.getTitle())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The drafts count is always written, even when it is 0, but the title block after it
        // appears only when drafts is non-empty.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(draftsSize)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 序列化地址列表
        if (draftsSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Report.Document document : drafts) {
                sb.append(document.getTitle())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String result = sb.toString();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217526L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
