/*
 * Base fragment that keeps the host activity from onAttach, so subclasses can still reach it when
 * getActivity() returns null.
 */
package in.dortarix.godel.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class GodelFragment extends Fragment {
  public Activity activity;
  
  // Falls back to the activity captured in onAttach when getActivity() returns null
  public Activity resolveActivity() {
    FragmentActivity requestedActivity = super.getActivity();
    if(requestedActivity != null) {
      return requestedActivity;
    } else {
      return activity;
    }
 
  }
  
  @Override
  public void onAttach(Context context) {
    
    super.onAttach(context);
    // The context must be an Activity, or this cast throws.
    activity = (Activity)context;
  }

}
