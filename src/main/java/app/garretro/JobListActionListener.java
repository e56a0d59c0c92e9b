/*
 * Callbacks a job list uses to report that a job was favorited or unfavorited, and to show a
 * message.
 */
package app.garretro;

import tw.com.ixralor.model.data.responseData.JobVacancy;

public interface JobListActionListener {
  void onJobFavorited(JobVacancy job);
  void onJobUnfavorited(JobVacancy job);
  void showMessage(String message);
}
