/*
 * Base for event streams over a PublishSubject. emit pushes non-null values, and getStream exposes
 * them through hide() so consumers cannot emit themselves. Subscribers see only values emitted
 * after they subscribe.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubjectWrapper<D> {
    public final PublishSubject<D> subject = PublishSubject.create();

    public final Observable<D> getStream() {
        Observable<D> hide = this.subject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "subject.hide()");
        return hide;
    }

    public final void emit(D data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.subject.onNext(data);
    }
}
