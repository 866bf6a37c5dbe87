package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lormevan.consumer.payament.model.PayLaterOptionEntity;
import com.lormevan.consumer.payament.model.PayLaterSelectionModel;

/**
 * State of one pay-later option row: the option shown and whether it is selected. The selection is published
 * for the options view model, which keeps one option selected.
 */
public final class PayLaterEntityViewModel {
    private final MutableLiveData<PayLaterOptionEntity> entityLiveData = new MutableLiveData<>();
    private final MutableLiveData<PayLaterSelectionModel> selectionLiveData = new MutableLiveData<>();

    public MutableLiveData<PayLaterOptionEntity> getEntityLiveData() {
        return entityLiveData;
    }

    public MutableLiveData<PayLaterSelectionModel> getSelectionLiveData() {
        return selectionLiveData;
    }

    public void setEntity(PayLaterOptionEntity entity) {
        entityLiveData.setValue(entity);
    }

    public void setSelection(PayLaterSelectionModel selection) {
        if (!selection.equals(selectionLiveData.getValue())) {
            selectionLiveData.setValue(selection);
        }
    }

    /** The row was checked or unchecked: publishes the selection of the option it shows. */
    public void setSelected(boolean selected) {
        PayLaterOptionEntity entity = entityLiveData.getValue();
        if (entity != null) {
            setSelection(new PayLaterSelectionModel(entity.getType(), selected));
        }
    }
}
