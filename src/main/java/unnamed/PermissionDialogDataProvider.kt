package unnamed

import android.content.Context
import com.lormevan.consumer.R
import com.lormevan.consumer.core.api.model.PermissionDialogData
import com.lormevan.consumer.core.api.model.CTA

/**
 * The privacy agreement asked for on first launch, before any configuration is loaded: so it is
 * built from the app's own texts.
 */
object PermissionDialogDataProvider {

    fun getDialogData(context: Context): PermissionDialogData {
        return PermissionDialogData(
            type = "privacy_agreement",
            imageUrl = null,
            heading = null,
            title = context.getString(R.string.read_agreement),
            subtitle = context.getString(R.string.terms_and_conditions),
            positiveCta = CTA(ctaText = context.getString(R.string.yes), bgColor = null, textColor = null),
            negativeCta = CTA(ctaText = context.getString(R.string.no), bgColor = null, textColor = null)
        )
    }
}
