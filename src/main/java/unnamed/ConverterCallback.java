/*
 * Wraps a WalletSelectionState as a one-argument function that turns a balance into that state's
 * low balance warning text, ready to pass as a wallet converter.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ConverterCallback extends Lambda<String> implements Function1<Long, String> {
    public final WalletSelectionState $walletState;

    public ConverterCallback(WalletSelectionState walletSelectionState) {
        super(1);
        this.$walletState = walletSelectionState;
    }

    @Override
    public String invoke(Long l) {
        return invoke(l.longValue());
    }

    public final String invoke(long j) {
        WalletSelectionState walletSelectionState = this.$walletState;
        // A null state yields no warning instead of failing.
        if (walletSelectionState == null) {
            return null;
        }
        return walletSelectionState.getLowBalanceWarning(Long.valueOf(j));
    }
}
