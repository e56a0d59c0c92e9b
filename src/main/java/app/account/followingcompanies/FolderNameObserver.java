/*
 * Observer for the folder list. When it fires, it refreshes the activity's folder menu adapter and
 * copies the selected folder's name into the folders bar. It does not read the value it receives;
 * it rereads the view model's folders LiveData, so the bar reflects whatever that LiveData holds
 * when this runs.
 */
package app.account.followingcompanies;

import androidx.lifecycle.Observer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import app.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesFolder;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class FolderNameObserver<T> implements Observer {
    public final FollowingCompaniesActivity activity;

    public FolderNameObserver(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        RecyclerView.Adapter adapter = activity.folderMenuAdapter;
        // The activity's folder menu adapter must be assigned before this observer first fires, or
        // an uninitialised-property exception is thrown.
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("followingCompaniesFolderMenuAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        Iterable iterable = (Iterable) activity.getViewModel().folders.getValue();
        if (iterable != null) {
            Iterator it = iterable.iterator();
            // Every selected folder writes the bar, so if several are selected, the last one in
            // list order wins. With none selected, the bar keeps its old text.
            while (it.hasNext()) {
                FollowingCompaniesFolder followingCompaniesFolder = (FollowingCompaniesFolder) it.next();
                if (followingCompaniesFolder.isSelected()) {
                    TextView textView = (TextView) activity.findCachedViewById(ViewIds.textFoldersBar);
                    Intrinsics.checkNotNullExpressionValue(textView, "textFoldersBar");
                    textView.setText(followingCompaniesFolder.getFolderName());
                }
            }
            return;
        }
        // A null folders value throws a NullPointerException instead of leaving the bar unchanged.
        Intrinsics.throwNpe();
        throw null;
    }
}
