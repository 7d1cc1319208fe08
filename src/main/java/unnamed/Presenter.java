/*
 * Declares three lifecycle hooks for a presenter: resume, pause, destroy.
 */
package unnamed;

public interface Presenter {
    void resume();
    
    void destroy();
    
    void pause();
}
