/*
 * View callbacks to show a picture path, report a picture error, cancel, or return the path.
 */
package tn.anypli.mobiposte.contract;

public interface ActivityView extends BaseView {

    void showPictureError();

    void onCancelled();

    void showPicture(String path);

    void finishWithPicturePath(String picturePath);
}
