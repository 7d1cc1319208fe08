/*
 * Models a report as two lists of documents (drafts and archive), where each document holds
 * sections and each section holds metrics and tags. Report writes its own equals and hashCode over
 * archive then drafts, while the nested classes get their accessors and equality from Lombok's
 * @Data. Each toString joins StringDecoder.decode output with field values in a fixed order, and
 * reaches nested toString methods through the lists' own rendering.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class Report {

	public static final int MIN_ITEMS = 2;
	public static final int MAX_ITEMS = 5;

	private ArrayList<Document> drafts;
	private ArrayList<Document> archive;

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof Report))
			return false;
		final Report other = (Report) o;
		// The reverse canEqual check lets a subclass that overrides canEqual refuse equality with
		// a plain Report, so equals stays symmetric.
		if (!other.canEqual((Object) this))
			return false;
		final Object this$archive = this.getArchive();
		final Object other$archive = other.getArchive();
		// A null on both sides counts as equal and a null on one side as a mismatch; otherwise the
		// list equals compares documents pairwise in order.
		if (this$archive == null ? other$archive != null : !this$archive.equals(other$archive))
			return false;
		final Object this$drafts = this.getDrafts();
		final Object other$drafts = other.getDrafts();
		if (this$drafts == null ? other$drafts != null : !this$drafts.equals(other$drafts))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $archive = this.getArchive();
		// A null field adds 43 in place of a hash, so with both lists null the result is
		// (1*59+43)*59+43 = 6061. The same two fields as equals are used, so equal reports hash
		// alike.
		result = result * PRIME + ($archive == null ? 43 : $archive.hashCode());
		final Object $drafts = this.getDrafts();
		result = result * PRIME + ($drafts == null ? 43 : $drafts.hashCode());
		return result;
	}

	public void setDrafts(final ArrayList<Document> drafts) {
		this.drafts = drafts;
	}

	public ArrayList<Document> getArchive() {
		return this.archive;
	}

	public void setArchive(final ArrayList<Document> archive) {
		this.archive = archive;
	}

	public ArrayList<Document> getDrafts() {
		return this.drafts;
	}

	public boolean canEqual(final Object other) {
		return other instanceof Report;
	}

	@Override
	public String toString() {
		return (StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getArchive()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDrafts()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@Data
	public static final class Section {
		private int weight;
		private int level;
		private int priority;

		private ArrayList<Metric> metrics;

		private List<String> tags;

		public void setPriority(int priority) {
			this.priority = priority;
		}

		@Override
		public String toString() {
			return (StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMetrics()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTags()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Data
	public static final class Document {
		private ArrayList<Section> sections;

		private String body;
		private String title;
		private int revision;

		@Override
		public String toString() {
			// Fields render as sections, body, revision, title, which is not their declaration
			// order.
			return (StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSections()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBody()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRevision()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Data
	public static class Metric {
		private int minValue;
		private int maxValue;
		private double average;
		private int count;

		public boolean canEqual(final Object other) {
			return other instanceof Metric;
		}

		@Override
		public String toString() {
			return (StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMinValue()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMaxValue()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAverage()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
