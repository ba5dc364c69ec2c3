/*
 * View callbacks showing a profile picture path and a first and last name.
 */
package tn.anypli.mobiposte.contract;

public interface CameraView2 extends BaseView {

    void showProfilePicture(String path);

    void showFullName(String firstName, String lastName);
}
