/*
 * Events that both adapters and their click listeners send back to whatever implements this
 * interface.
 */
package app.jobcollection;

import tw.com.ixralor.model.data.responseData.CollectingJobData;

public interface JobCollectionCallback {
   void onCollectJob(CollectingJobData data);

   void onFolderSelected(int position);

   void onJobIdSelected(String jobId);

   void onLoginRequired();

   void onUncollectJob(CollectingJobData data);
}
