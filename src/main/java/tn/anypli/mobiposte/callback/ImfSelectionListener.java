/*
 * Callback passing back the selected ImfProvider.
 */
package tn.anypli.mobiposte.callback;

import tn.anypli.mobiposte.data.ImfProvider;

public interface  ImfSelectionListener {
    void onImfSelected(ImfProvider item);
}
