/*
 * Converts an auto-strategy protobuf response into a Report. Each strategy becomes a Document,
 * each strategy table becomes a Section, and each table detail becomes a Metric. First-generation
 * strategies fill the report's archive and V2 strategies fill its drafts through parseStrategy.
 * describe turns a Report into a one-line summary of document titles.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdStrategyParser {

    /**
     * Returns null, not an empty list, for null or empty input, so callers must expect sections to
     * be null. The bid price bounds are narrowed by an int cast into level and priority.
     */
    private static ArrayList<Report.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long t = System.currentTimeMillis();
        ArrayList<Report.Section> sections = null;
        if (tables != null && tables.size() > 0) {
            sections = new ArrayList();

            Report.Section section;
            // The update clause adds each section only after its fields, including nested metrics,
            // have been set.
            for(Iterator iterator = tables.iterator(); iterator.hasNext(); sections.add(section)) {
                AdAutoStrategyProto.AdAutoStrategyTable table = (AdAutoStrategyProto.AdAutoStrategyTable)iterator.next();
                section = new Report.Section();
                section.setWeight(table.getAbscissa());
                section.setLevel((int)table.getBidPriceHigh());
                section.setPriority((int)table.getBidPriceLow());
                section.setMetrics(convertDetails(table.getAutoStrategyDetailsList()));
                section.setTags(table.getAdPlatformsList());
            }
        }
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217527L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sections;
    }

    /**
     * Shares the null-for-empty convention of convertTables. ECPM gap high and low are cast to int
     * for count and minValue; ordinate and probability pass through unchanged.
     */
    private static ArrayList<Report.Metric> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long t = System.currentTimeMillis();
        ArrayList<Report.Metric> metrics = null;
        if (details != null && details.size() > 0) {
            metrics = new ArrayList();

            Report.Metric metric;
            for(Iterator iterator = details.iterator(); iterator.hasNext(); metrics.add(metric)) {
                AdAutoStrategyProto.AdAutoStrategyDetail detail = (AdAutoStrategyProto.AdAutoStrategyDetail)iterator.next();
                metric = new Report.Metric();
                metric.setCount((int)detail.getEcpmGapHigh());
                metric.setMinValue((int)detail.getEcpmGapLow());
                metric.setMaxValue(detail.getOrdinate());
                metric.setAverage(detail.getProbability());
            }
        }
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217527L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return metrics;
    }

    /**
     * archive and drafts are set only when the matching proto list is non-null. Each list is
     * attached to the report before it is filled, so the report holds the same list instances that
     * receive the documents.
     */
    public static Report parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long t = System.currentTimeMillis();
        Report report = new Report();
        List strategies = response.getAutoStrategiesList();
        if (strategies != null) {
            ArrayList documents = new ArrayList();
            report.setArchive(documents);
            Iterator iterator = strategies.iterator();

            while(iterator.hasNext()) {
                AdAutoStrategyProto.AdAutoStrategy strategy = (AdAutoStrategyProto.AdAutoStrategy)iterator.next();
                // Builds the same title, revision and sections that parseStrategy produces for a
                // single strategy.
                Report.Document document = new Report.Document();
                document.setTitle(strategy.getAutoStrategyId());
                document.setRevision(strategy.getAdPositionType());
                document.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
                documents.add(document);
            }
        }

        List v2Strategies = response.getAutoV2StrategiesList();
        if (v2Strategies != null) {
            ArrayList drafts = new ArrayList();
            report.setDrafts(drafts);
            Iterator v2Iterator = v2Strategies.iterator();

            while(v2Iterator.hasNext()) {
                AdAutoStrategyProto.AdAutoStrategy v2Strategy = (AdAutoStrategyProto.AdAutoStrategy)v2Iterator.next();
                drafts.add(parseStrategy(v2Strategy));
            }
        }
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217527L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return report;
    }

    /**
     * Converts one strategy on its own; a strategy with no tables yields a Document whose sections
     * are null.
     */
    public static Report.Document parseStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long t = System.currentTimeMillis();
        Report.Document document = new Report.Document();
        document.setTitle(strategy.getAutoStrategyId());
        document.setRevision(strategy.getAdPositionType());
        document.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217527L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return document;
    }

    /**
     * The count covers both lists, but only one list's titles are shown. For example, with a null
     * archive and three drafts, archiveCount is 0, prefix stays "", total is 3, and the three
     * draft titles are appended.
     */
    public static String describe(Report report) {
        long t = System.currentTimeMillis();
        ArrayList<Report.Document> archive = report.getArchive();
        ArrayList<Report.Document> drafts = report.getDrafts();
        StringBuilder sb = new StringBuilder();
        String prefix = "";
        List<Report.Document> displayList = new ArrayList<>();
        int archiveCount = 0;
        // A null list counts as zero rather than failing.
        if (archive != null) {
            archiveCount = archive.size();
        }
        int total = archiveCount;
        if (archiveCount > 0) {
            prefix = StringDecoder.decode(new byte[]{},new byte[]{});
            displayList.addAll(archive);
        }
        int draftCount = 0;
        if (drafts != null) {
            draftCount = drafts.size();
        }
        // Drafts are counted even when their titles end up not being listed.
        total += draftCount;
        // Fall back to the drafts when the archive has nothing to show
        if (TextUtils.isEmpty(prefix)) {
            prefix = StringDecoder.decode(new byte[]{},new byte[]{});
            if (drafts != null) {
                displayList.addAll(drafts);
            }
        }
        sb.append(prefix);
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(total);
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        // With total 0, only the prefix, the label and the count are written, and no title section
        // is added.
        if (total > 0) {
            sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            Iterator<Report.Document> iterator = displayList.iterator();
            while (iterator.hasNext()) {
                Report.Document doc = iterator.next();
                sb.append(doc.getTitle());
                sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        String result = sb.toString();
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217527L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
