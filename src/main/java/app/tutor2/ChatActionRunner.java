/*
 * Maps an integer id to one action on the TutorViewModel held as host. Ids 0 and 2 call
 * explainSelection with false and true, id 1 calls resetState, and any other id either clears an
 * error or submits answers, depending on the current UI state. Every path returns kotlin.Unit, and
 * host must be a TutorViewModel or the cast throws.
 */
package app.tutor2;

import java.util.Collection;

public final class ChatActionRunner implements c2.a_2 {

    @Override
    public final Object a() {
        switch (this.id) {
            case 0:
                ((TutorViewModel) this.host).explainSelection(false);
                break;
            case 1:
                ((TutorViewModel) this.host).resetState();
                break;
            case 2:
                ((TutorViewModel) this.host).explainSelection(true);
                break;
            default:
                TutorViewModel viewModel =
                        (TutorViewModel) this.host;

                boolean readerNotNull =
                        ((TutorUiState) viewModel.uiState.getValue()).reader != null;

                // When uiState has a reader, only an ErrorStateClearer task is launched, with a
                // null label, and the jobs map is left untouched.
                if (readerNotNull) {
                    viewModel.launchTask(
                            null,
                            new ErrorStateClearer(
                                    viewModel,
                                    null
                            )
                    );
                } else {

                    // Cancel running jobs before sending the answers
                    Collection jobs =
                            viewModel.jobs.values();

                    for (Object job : jobs) {
                        ((kotlinx.coroutines.Job) job).cancel(null);
                    }

                    // The map is cleared only after every job in it has been cancelled, so it is
                    // empty when the answer-sending task is launched.
                    viewModel.jobs.clear();

                    viewModel.launchTask(
                            "Отправляю ответы",
                            new BookLoader(
                                    viewModel,
                                    new CreateWordEntry(
                                            viewModel,
                                            null
                                    ),
                                    null
                            )
                    );
                }
        }

        return kotlin.Unit.INSTANCE;
    }

    public final int id;
    public final TutorScope host;

    public ChatActionRunner(TutorScope host, int id) {
        this.id = id;
        this.host = host;
    }
}
