/*
 * Builds a synthetic back stack as an ordered list of intents, root first, and then launches them
 * all as one fresh task. Parents come from a ParentIntentProvider when the activity implements it,
 * or from the manifest through NavUtils. Add intents first; startActivities then reads the list
 * from index 0 up.
 */
package unnamed;
import androidx.core.app.NavUtils;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {
  public final Context context;
  /**
   * Ordered root first; the last entry is the activity shown on top.
   */
  public final ArrayList<Intent> intents = new ArrayList<>();

  public interface ParentIntentProvider {
    Intent getSupportParentActivityIntent();
  }

  public TaskStackBuilder(Context context) {
    this.context = context;
  }

  public static TaskStackBuilder create(Context context) {
    return new TaskStackBuilder(context);
  }

  public TaskStackBuilder addNextIntent(Intent nextIntent) {
    ComponentName target = nextIntent.getComponent();
    // An implicit intent carries no component, so the package manager resolves which activity
    // would handle it before its parents are looked up.
    if (target == null) {
      target = nextIntent.resolveActivity(this.context.getPackageManager());
    }
    if (target != null) {
      addParents(target);
    }
    addIntent(nextIntent);
    return this;
  }

  /**
   * Appends without looking up parents, unlike addNextIntent.
   */
  public TaskStackBuilder addIntent(Intent nextIntent) {
    this.intents.add(nextIntent);
    return this;
  }

  public TaskStackBuilder addParentStack(Activity sourceActivity) {
    Intent parent = null;
    if (sourceActivity instanceof ParentIntentProvider) {
      parent = ((ParentIntentProvider) sourceActivity).getSupportParentActivityIntent();
    }
    if (parent == null) {
      // Falls back to the parent declared in the manifest when the activity provides none or
      // returns null.
      parent = NavUtils.getParentActivityIntent(sourceActivity);
    }
    if (parent != null) {
      ComponentName target = parent.getComponent();
      if (target == null) {
        target = parent.resolveActivity(this.context.getPackageManager());
      }
      addParents(target);
      addIntent(parent);
    }
    return this;
  }

  public TaskStackBuilder addParents(ComponentName sourceActivityName) {
    // Every ancestor is inserted at this same fixed index, so each one lands before the one found
    // just before it. For example, if C's parent is B and B's parent is A, starting from an empty
    // list gives [B], then [A, B].
    int insertAt = this.intents.size();
    try {
      Intent parent = NavUtils.getParentActivityIntent(this.context, sourceActivityName);
      while (parent != null) {
        this.intents.add(insertAt, parent);
        parent = NavUtils.getParentActivityIntent(this.context, parent.getComponent());
      }
      return this;
    } catch (PackageManager.NameNotFoundException e) {
      // An unknown component surfaces as an unchecked IllegalArgumentException.
      throw new IllegalArgumentException(e);
    }
  }

  @Override
  @Deprecated
  public Iterator<Intent> iterator() {
    return this.intents.iterator();
  }

  public Intent getIntent(int index) {
    return this.intents.get(index);
  }

  public int getIntentCount() {
    return this.intents.size();
  }

  public void startActivities() {
    startActivities(null);
  }

  public void startActivities(Bundle options) {
    if (!this.intents.isEmpty()) {
      Intent[] intents = this.intents.toArray(new Intent[this.intents.size()]);
      // Only the bottom intent gets these flags: they clear any existing task and start a new one
      // above the home screen. It is copied first, so the intent the caller added is left
      // unchanged.
      intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
      // When the batch launch is not performed, only the top intent is started, in a new task,
      // without the intents below it.
      if (!ContextCompat.startActivities(this.context, intents, options)) {
        Intent topIntent = new Intent(intents[intents.length - 1]);
        topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(topIntent);
        return;
      }
      return;
    }
    throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
  }
}
