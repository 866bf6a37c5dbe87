package unnamed;

/**
 * Mutable holder; a new instance means zero items and a successful status.
 */
public class ResultState {
    public int count = 0;
    public ResultStatus status = ResultStatus.SUCCESS;
}
