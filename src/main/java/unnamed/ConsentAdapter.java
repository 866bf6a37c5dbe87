/*
 * Lists consent questions in a RecyclerView; each row shows the question text and, for questions
 * of type checkbox, a checkbox. The constructor counts checkbox questions, reports the count to
 * the listener and sizes the SparseBooleanArray that remembers ticks by adapter position. A row's
 * click handler passes each tick to the listener and stores it in that array. onBindViewHolder
 * reads the array back so recycled rows show the right state.
 */
package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.GdprQuestion;
import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

public class ConsentAdapter extends RecyclerView.Adapter<ConsentAdapter.ConsentViewHolder> {

    public Context context;
    /**
     * Always 0; passed to the listener alongside the checkbox count.
     */
    public final int offset = 0;
    public List<GdprQuestion> questions;
    public ConsentListener listener;
    public SparseBooleanArray checkedStates;

    public ConsentAdapter(Context context, List<GdprQuestion> questions, ConsentListener listener) {
        this.questions = questions;
        this.listener = listener;
        this.context = context;

        int checkBoxCount = countCheckboxes();
        listener.onCheckboxesCounted(offset, checkBoxCount);
        checkedStates = new SparseBooleanArray(checkBoxCount);
    }

    /**
     * Counts questions whose type equals checkbox ignoring case, so CheckBox counts too; a null
     * list gives 0.
     */
    public final int countCheckboxes() {
        if (questions == null) return 0;
        int count = 0;
        for (GdprQuestion q : questions) {
            if ("checkbox".equalsIgnoreCase(q.getType()))
                count += 1;
        }
        return count;
    }


    @Override
    public void onBindViewHolder(ConsentViewHolder holder, int position) {
        GdprQuestion question = questions.get(position);
        ConsentTextHelper.setText(context, holder.textView, question.getQuestionDescription(), question.getContent());
        if (!"checkbox".equalsIgnoreCase(question.getType())) {
            // INVISIBLE rather than GONE keeps the checkbox's space in the row.
            holder.checkBox.setVisibility(View.INVISIBLE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Positions never ticked read as false from the SparseBooleanArray.
            holder.checkBox.setChecked(checkedStates.get(position));
        }
    }

    @Override
    public ConsentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View consentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.consent_view, parent, false);
        return new ConsentViewHolder(consentView);
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }


    public class ConsentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OyoTextView textView;
        public OyoCheckBox checkBox;

        public ConsentViewHolder(View itemView) {
            super(itemView);

            textView = (OyoTextView) itemView.findViewById(R.id.consent_text);
            checkBox = (OyoCheckBox) itemView.findViewById(R.id.consent_checkbox);
            checkBox.setOnClickListener(this);
        }

        /**
         * The listener hears the new state before it is stored under this row's current adapter
         * position.
         */
        public final void onCheckChanged() {
            listener.onCheckChanged(checkBox.isChecked());
            checkedStates.put(getAdapterPosition(), checkBox.isChecked());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.consent_checkbox) {
                onCheckChanged();
            }
        }
    }

}
