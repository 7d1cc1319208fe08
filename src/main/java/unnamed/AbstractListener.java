/*
 * Gives ContentAdListener implementers a shared abstract base that adds no members of its own.
 */
package unnamed;

public abstract class AbstractListener implements ContentAdListener {

}
