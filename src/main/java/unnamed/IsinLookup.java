/*
 * Matches card numbers against a CardValidatorModel to find their validation record, which
 * supplies the valid card lengths and CVV lengths, and masks card numbers for display. The model
 * is loaded at construction from a stored config or a bundled asset. fetchValidatorModel asks the
 * server for a newer model, stores it and then swaps it in. A single shared instance is created
 * lazily through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.payament.model.CardValidationData;
import com.lormevan.consumer.payament.model.CardValidatorModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsinLookup {

    public CardValidatorModel validatorModel;

    public static volatile IsinLookup instance;

    public IsinLookup() {
        loadValidatorModel();
    }

    public static IsinLookup getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second null check stops two threads that both passed the first
        // from each creating one.
        if (instance == null) {
            synchronized (IsinLookup.class) {
                if (instance == null) {
                    instance = new IsinLookup();
                }
            }
        }
        return instance;
    }

    public static String maskCardNumber(final String cardNumber) {
        // A length of at least 8 keeps the first four and last four digits apart, so
        // 4111111111111111 becomes 4111, two groups of masking characters, then 1111. Blank or
        // shorter input is returned unchanged.
        if (!StringUtils4.isBlank(cardNumber) && cardNumber.length() >= 8) {
            return cardNumber.substring(0, 4) + " \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 " +
                    cardNumber.substring(cardNumber.length() - 4);
        } else {
            return cardNumber;
        }
    }

    public int[] getCvvLengths(String cardNumber) {
        CardValidationData validationData = findValidationData(cardNumber);
        if (validationData != null) {
            return validationData.cvvLength;
        }
        return null;
    }

    /** The card number lengths valid for the card's record, or null when no record matches. */
    public int[] getValidLengths(String cardNumber) {
        CardValidationData validationData = findValidationData(cardNumber);
        return validationData != null ? validationData.validLength : null;
    }

    /**
     * Finds the validation record whose regex pattern or ISIN range matches the card number.
     *
     * @param cardNumber card number of which we need to find the validation record
     */
    public CardValidationData findValidationData(final String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return null;
        }
        int isin = 0;
        if (cardNumber.length() >= 6) {
            // isin stays 0 for numbers under six characters, and then no range record can match
            // because of the isin <= 0 check below.
            isin = StringUtils4.parseIntSafe(cardNumber.substring(0, 6));
        }

        CardValidationData matchData = null;
        if (validatorModel != null && validatorModel.cardValidationDataList != null) {
            List<CardValidationData> cvdList = validatorModel.cardValidationDataList;
            // Records are tried in list order, and a pattern match stops the search. A record with
            // a pattern is tested only by that pattern, even when it also has ranges, and find()
            // matches anywhere in the number unless the pattern is anchored.
            for (CardValidationData cvd : cvdList) {
                if (!TextUtils.isEmpty(cvd.pattern)) {
                    try {
                        Pattern p = Pattern.compile(cvd.pattern);
                        Matcher m = p.matcher(cardNumber);
                        if (m.find()) {
                            matchData = cvd;
                            break;
                        }
                    } catch (Exception ignore) {
                    }
                } else if (cvd.range != null && cvd.range.length > 0) {
                    if (isin <= 0)
                        continue;
                    for (int i = 0; i < cvd.range.length; i++) {
                        int[] range = cvd.range[i];
                        // Ranges are inclusive, so range {400000, 499999} matches isin 411111.
                        // Entries with fewer than two values are skipped.
                        if (range != null && range.length >= 2 && range[0] <= isin && isin <= range[1]) {
                            matchData = cvd;
                            break;
                        }
                    }
                }
            }
        }
        return matchData;
    }

    public final void loadValidatorModel() {
        final String validatorConfig = UserPrefs.getCardValidationConfig();
        // A stored config is preferred; the bundled card_validator.data asset is read only when
        // none is stored.
        String modelJson = TextUtils.isEmpty(validatorConfig) ?
                AssetReader.readAsset(AppController.getInstance().getApplicationContext(), "card_validator.data") :
                validatorConfig;
        validatorModel = ConfigCopier.fromJson(modelJson, CardValidatorModel.class);
    }

    public void fetchValidatorModel() {
        long ts = 0L;
        if (validatorModel != null) {
            // The ts of the current model is sent, or 0 when no model is loaded.
            ts = validatorModel.ts;
        }
        ApiRequests.get(CardValidatorModel.class, ApiQueryBuilder.cardValidatorDataQuery(ts), new ResponseListener<CardValidatorModel>() {
            @Override
            public void onResponse(CardValidatorModel vm) {
                // A null response or one with updated false leaves the current model in place, as
                // does an empty record list below.
                if (vm == null || !vm.updated) {
                    return;
                }

                if (!AppUtils2.isNullOrEmptyCollection(vm.cardValidationDataList)) {
                    // Saving runs in doInBackground and the in-memory swap runs in onPostExecute.
                    BackgroundExecutor.getInstance().newTask()
                            .doInBackground(() -> persistValidatorModel(vm))
                            .onPostExecute(() -> applyValidatorModel(vm))
                            .execute();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, "CardValidatorRequestTag");
    }

    private static void persistValidatorModel(CardValidatorModel vm) {
        UserPrefs.setCardValidationConfig(ConfigCopier.toJson(vm));
    }

    private void applyValidatorModel(CardValidatorModel vm) {
        validatorModel = vm;
    }
}
