package app.errors;

/** kotlin's NoWhenBranchMatchedException under the name the screens use. */
public final class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
}
