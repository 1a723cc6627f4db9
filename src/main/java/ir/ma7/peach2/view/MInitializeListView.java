/*
 * Contract for a type that sets up a given ListView.
 */
package ir.ma7.peach2.view;

import android.widget.ListView;

public interface MInitializeListView {

    void initializeListView(ListView listView);

}
