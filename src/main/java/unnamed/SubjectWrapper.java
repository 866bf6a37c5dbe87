package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes a subject as a read-only stream so subscribers cannot push events themselves.
 */
public abstract class SubjectWrapper<D> {
    public final EventSubject<D> subject = EventSubject.create();

    public final EventStream<D> getStream() {
        EventStream<D> hide = this.subject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "subject.hide()");
        return hide;
    }

    public final void emit(D data) {
        // Null data is rejected before emitting.
        Intrinsics.checkNotNullParameter(data, "data");
        this.subject.onNext(data);
    }
}
