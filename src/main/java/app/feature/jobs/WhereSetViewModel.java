/*
 * Tracks where-set selections and a list of titles. toggleSelection keeps one shared
 * WhereSetDataList in step with each DataList's selected flag and publishes the resulting count.
 * updateTitles appends a given title to the stored titles. The CompositeDisposable is disposed in
 * onCleared.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import app.util.Utils;
import app.account.remote.AccountService;
import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.model.data.responseData.DataList;
import tw.com.ixralor.model.data.responseData.WhereSetData;
import tw.com.ixralor.model.data.responseData.WhereSetDataList;

public final class WhereSetViewModel extends ViewModel {
   public final io.reactivex.disposables.CompositeDisposable disposables;
   public int selectedCount;
   public MutableLiveData<WhereSetData> whereSetLiveData;
   public MutableLiveData<ArrayList<String>> titleLiveData;
   public MutableLiveData<ArrayList<WhereSetDataList>> selectedListsLiveData;
   public MutableLiveData<Integer> selectedCountLiveData;
   /**
    * The single list that every selected DataList is added to; it is created once and never
    * replaced.
    */
   public WhereSetDataList selectedDataList;
   public ArrayList<String> titles;
   /**
    * Holds selectedDataList itself once for each DataList currently added, so its size equals
    * selectedCount.
    */
   public ArrayList<WhereSetDataList> selectedWhereSets;
   public final AccountService memberRepository;

   public WhereSetViewModel(AccountService memberRepository) {
      super();
      this.memberRepository = memberRepository;
      this.disposables = new io.reactivex.disposables.CompositeDisposable();
      this.whereSetLiveData = new MutableLiveData<>();
      this.titleLiveData = new MutableLiveData<>();
      this.selectedListsLiveData = new MutableLiveData<>();
      this.selectedCountLiveData = new MutableLiveData<>();
      this.selectedDataList = new WhereSetDataList();
      this.titles = new ArrayList<>();
      this.selectedWhereSets = new ArrayList<>();
   }

   /**
    * The DataList's own isSelected flag decides the direction. Selected entries are added if
    * absent and unselected ones removed if present, so repeating a call with the same state
    * changes nothing.
    */
   public final void toggleSelection(DataList dataList) {
      if (dataList.isSelected()) {
         // contains and remove rely on DataList.equals, so equal but distinct objects count as the
         // same entry.
         if (!this.selectedDataList.getDataList().contains(dataList)) {
            this.selectedDataList.getDataList().add(dataList);
            this.selectedWhereSets.add(this.selectedDataList);
         }
      } else if (this.selectedDataList.getDataList().contains(dataList)) {
         this.selectedDataList.getDataList().remove(dataList);
         this.selectedWhereSets.remove(this.selectedDataList);
      }

      // The count is recomputed from the list size rather than incremented; for example, selecting
      // two entries then deselecting one gives 1.
      this.selectedCount = this.selectedDataList.getDataList().size();
      this.selectedCountLiveData.setValue(Integer.valueOf(this.selectedCount));
   }

   /**
    * Returns one Unit.INSTANCE entry per title stored when the loop began.
    */
   public final List<Unit> updateTitles(String title) {
      // The loop iterates a copy because it appends to this.titles; changing the list under its
      // own iterator would throw ConcurrentModificationException.
      Iterable titles = new ArrayList<String>(this.titles);
      ArrayList<Unit> results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(titles, 10));
      // Adds the title for every stored title that does not contain it.
      for (String existing : (Iterable<String>) titles) {
         // This is a case-sensitive substring test, and the title is added once per stored title
         // that lacks it. For example, titles ["A","B"] with title "C" append "C" twice.
         if (!kotlin.text.StringsKt.contains(existing, title, false)) {
            this.titles.add(title);
         }

         // With no stored titles the loop never runs, so nothing is added and an empty list is
         // returned.
         results.add(Unit.INSTANCE);
      }

      return results;
   }

   @Override
   public void onCleared() {
      this.disposables.dispose();
   }
}
