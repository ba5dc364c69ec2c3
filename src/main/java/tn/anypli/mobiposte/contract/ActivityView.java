package tn.anypli.mobiposte.contract;

/**
 * View that can load either a URL or raw HTML, and close itself.
 */
public interface ActivityView extends BaseView {

    void closeScreen();

    void showSuccess();

    void loadUrl(String url);

    void loadHtml(String html);
}
