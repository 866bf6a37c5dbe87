package cn.symerel.android.core.validator;

/**
 * Data that can tell whether it is complete enough to use; a response that is not is treated as
 * a failed request.
 */
public interface Validateable {

    boolean validate();
}
