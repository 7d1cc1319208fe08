package unnamed;

/**
 * A page that holds a web view. SplashState keeps the class of such a page with the url it is to open once the splash is gone.
 */
public interface WebViewHolder {
}
