/*
 * Shows user detail fields as email, phone or title field views chosen per item type, and passes
 * each field its position and the onboarding callback when bound. getItemViewType turns an item's
 * type string into a view type through LinkAccountType, and onCreateViewHolder turns it back to
 * pick the view class. setFields replaces the list and redraws everything, while a bind with a
 * payload only refreshes the two verification states.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.social_login.models.UserDetailFields;
import com.lormevan.consumer.social_login.onboarding.view.EmailFieldView;
import com.lormevan.consumer.social_login.onboarding.view.FieldView;
import com.lormevan.consumer.social_login.onboarding.view.PhoneFieldView;
import com.lormevan.consumer.social_login.onboarding.view.TitleFieldView;

import java.util.List;

public final class UserDetailsAdapter extends RecyclerView.Adapter<FieldViewHolder> {
  public final OnBoardingViewCallback callback;
  public List<UserDetailFields> fields;

  public UserDetailsAdapter(OnBoardingViewCallback onBoardingViewCallback) {
    this.callback = onBoardingViewCallback;
  }

  public final List<UserDetailFields> getFields() {
    return this.fields;
  }

  @Override
  public void onBindViewHolder(FieldViewHolder holder, int position) {
    List<UserDetailFields> list = this.fields;
    // A null list passes a null item on to bindField.
    UserDetailFields item = list == null ? null : list.get(position);
    holder.bindField(item, position, this.callback);
  }

  @Override
  public void onBindViewHolder(
      FieldViewHolder holder,
      int position,
      List<Object> pay
  ) {
    // No payload means a full bind; any payload, whatever it holds, takes the state-only path.
    if (pay.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      List<UserDetailFields> list = this.fields;
      // Each flag stays null when the list or the item at this position is null.
      Boolean verifiedByUser = null;
      Boolean verifiedInDb;
      UserDetailFields item;
      if (list != null && (item = list.get(position)) != null) {
        verifiedInDb = item.verifiedInDB;
      } else {
        verifiedInDb = null;
      }
      List<UserDetailFields> listV = this.fields;
      if (listV != null) {
        UserDetailFields itemV = listV.get(position);
        if (itemV != null) {
          verifiedByUser = itemV.getVerifiedByUser();
        }
      }
      holder.setFieldStates(verifiedInDb, verifiedByUser);
    }
  }

  @Override
  public FieldViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    LinkAccountType type_ = LinkAccountType.Companion.fromViewType(type);
    FieldView view;
    // Any view type that maps to neither email nor phone gets a TitleFieldView.
    if (type_ == LinkAccountType.EMAIL_TYPE) {
      Context context = parent.getContext();
      view = new EmailFieldView(context, null, 0, 6, null);
    } else if (type_ == LinkAccountType.PHONE_TYPE) {
      Context context = parent.getContext();
      view = new PhoneFieldView(context, null, 0, 6, null);
    } else {
      Context context = parent.getContext();
      view = new TitleFieldView(context, null, 0, 6, null);
    }
    return new FieldViewHolder(view);
  }

  public final void setFields(List<UserDetailFields> lst) {
    this.fields = lst;
    // Redraws every row rather than just the changed ones.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    List<UserDetailFields> list = this.fields;
    // Null when there is no list; BooleanUtils.intOrZero turns the count into an int.
    Integer c = list == null ? null : list.size();

    return BooleanUtils.intOrZero(c);
  }

  @Override
  public int getItemViewType(int position) {
    List<UserDetailFields> list = this.fields;
    String type = null;
    if (list != null) {
      UserDetailFields item = list.get(position);
      if (item != null) {
        type = item.getType();
      }
    }
    return LinkAccountType.Companion.getViewType(type);
  }
}
