/*
 * View callbacks that open a connection screen or show a header with a name and an image.
 */
package tn.anypli.mobiposte.contract;

public interface LoginView extends BaseView {

    void showConnectionScreen();

    void showUserHeader(String fullName, String imageName);
}
