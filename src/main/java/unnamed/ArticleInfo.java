/*
 * Read-only article view whose identity, links, text and metadata are all returned as strings.
 */
package unnamed;

public interface ArticleInfo {

    String getId();

    String getIconUrl();

    String getUrl();

    String getTitle();

    String getDescription();

    String getAuthor();

    String getCategory();

    String getPublishDate();

    String getContent();
}
