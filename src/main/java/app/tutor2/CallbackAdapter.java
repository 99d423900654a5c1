/*
 * Routes a one-argument callback to one of many handlers on the receiver, chosen by the variant
 * number fixed at construction. The handlers cover tutor view-model updates (state strings,
 * chapter switching, the shelf tab, background tasks), table-invalidation broadcasting to
 * observers, press-interaction cleanup on focus loss, job failure, deferred-action queuing, focus
 * search and hardware key input for a text field. Every branch casts both the receiver and the
 * argument to the types its variant expects, so a mismatched pairing fails with ClassCastException
 * when invoked. The focus-search and key branches return a Boolean saying whether the event was
 * handled; every other branch returns Unit.INSTANCE.
 */
package app.tutor2;

import checks.Checks;

import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import app.collections.CollectionUtils;
import app.collections.EmptySet;
import app.collections.builder.SetBuilder;
import app.collections.sets.SetUtils;
import app.containers.ObjectHashMap;
import app.containers.ObjectList;
import app.coroutines.flow.MutableValueFlow;
import app.coroutines.tasks.JobHandle;
import app.coroutines.tasks.Launcher;
import app.focus.FocusDirection;
import app.focus.FocusInterop;
import app.functional.NullaryFunction;
import app.functional.UnaryFunction;
import app.geometry.Bounds;
import app.graphics.GraphicsInterop;
import app.input.key.KeyEventHolder;
import app.input.key.KeyEvents;
import app.interaction.InteractionNode;
import app.interaction.ReleaseInteractionTask;
import app.interaction.source.InteractionSource;
import app.interaction.source.PressInteraction;
import app.jvm.BooleanRef;
import app.jvm.FunctionReference;
import app.kotlin.Unit;
import app.platform.HostView;
import app.sync.ClientObserver;
import app.text.edit.CommitText;
import app.text.edit.EditValue;
import app.text.edit.OffsetMapping;
import app.text.field.DeadKeyCombiner;
import app.text.field.KeyCommand;
import app.text.field.KeyInputHandler;
import app.text.field.LayoutResult;
import app.text.field.UndoTracker;
import app.text.range.TextRanges;
import app.text.select.CommandRunner;
import app.text.select.CursorMemory;
import app.text.select.SelectionEditor;
import app.tutor2.update.StateUpdate;
import app.util.KotlinSupport;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class CallbackAdapter extends FunctionReference implements UnaryFunction {
    /**
     * Selects the switch branch in invoke. It is set once in the constructor and never changes, so
     * each instance always behaves the same way.
     */
    public final int variant;

    /**
     * The receiver passed here is the object each branch casts and acts on. The other arguments go
     * to the FunctionReference base unchanged.
     */
    public CallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    @Override // app.functional.UnaryFunction
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0: {
                String s = (String) arg;
                // Rejects a null string before any state is touched. Cases 1 to 11 use the same
                // guard for their argument.
                Checks.requireParam(s, "p0");
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                // Cases 0 and 1 differ only in the second StateUpdate argument (15 versus 20),
                // which the view model's updateState interprets.
                viewModel.updateState(new StateUpdate(s, 15));
                return Unit.INSTANCE;
            }
            case 1: {
                String s = (String) arg;
                Checks.requireParam(s, "p0");
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                viewModel.updateState(new StateUpdate(s, 20));
                return Unit.INSTANCE;
            }
            case 2: {
                String s = (String) arg;
                Checks.requireParam(s, "p0");
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                MutableValueFlow state;
                Object expected;
                TutorUiState current;
                // This is an optimistic update. It rereads the current state, builds a copy
                // holding the new string, and repeats whenever compareAndSet fails because another
                // writer changed the state in between. That way a concurrent change to another
                // field is not overwritten with stale data.
                do {
                    state = viewModel.state;
                    expected = state.getValue();
                    current = (TutorUiState) expected;
                } while (!state.compareAndSet(expected,
                        TutorUiState.copy(current, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, null, null, null, null, null, null, null, s, null, null, null, null,
                        null, null, null, 2139095039)));
                return Unit.INSTANCE;
            }
            case 3: {
                String s = (String) arg;
                Checks.requireParam(s, "p0");
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                MutableValueFlow state;
                Object expected;
                TutorUiState current;
                do {
                    state = viewModel.state;
                    expected = state.getValue();
                    current = (TutorUiState) expected;
                } while (!state.compareAndSet(expected,
                        TutorUiState.copy(current, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, null, null, null, null, null, null, null, null, s, null, null, null,
                        null, null, null, 2130706431)));
                return Unit.INSTANCE;
            }
            case 4: {
                String s = (String) arg;
                Checks.requireParam(s, "p0");
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                StateUpdate update = new StateUpdate(s, 19);
                // Cases 4 and 5 run the update through launchTask as an ApplyUpdateTask instead of
                // calling updateState directly. Here the label argument is null.
                viewModel.launchTask(null, new ApplyUpdateTask(viewModel, update, null));
                return Unit.INSTANCE;
            }
            case 5: {
                String s = (String) arg;
                Checks.requireParam(s, "p0");
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                StateUpdate update = new StateUpdate(s, 18);
                viewModel.launchTask(null, new ApplyUpdateTask(viewModel, update, null));
                return Unit.INSTANCE;
            }
            case 6: {
                String s = (String) arg;
                Checks.requireParam(s, "p0");
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                viewModel.launchTask(null, new ItemTask(viewModel, s, null));
                return Unit.INSTANCE;
            }
            case 7: {
                // The argument is a chapter index. Example: with three chapters and index 1
                // selected, an argument of 1 (already selected), -1 or 3 (out of range) does
                // nothing, while 0 or 2 switches chapters.
                int index = ((Number) arg).intValue();
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                MutableValueFlow state = viewModel.state;
                ChapterSelection selection = ((TutorUiState) state.getValue()).chapterSelection;
                if (selection != null) {
                    int current = selection.selectedIndex;
                    if (index != current && index >= 0) {
                        List chapters = selection.chapters;
                        if (index < chapters.size()) {
                            // The previous entry and the target id come from the snapshot taken
                            // before the loop. They are handed to the task below even if the state
                            // changes meanwhile.
                            ChapterEntry previous = (ChapterEntry) chapters.get(current);
                            String targetId = ((ChapterEntry) chapters.get(index)).id;
                            Object expected;
                            TutorUiState updated;
                            // Each retry reads the latest chapterSelection again. If it has become
                            // null, the loop writes back the unchanged state, so compareAndSet
                            // still succeeds and the loop ends.
                            do {
                                expected = state.getValue();
                                updated = (TutorUiState) expected;
                                ChapterSelection latest = updated.chapterSelection;
                                if (latest != null) {
                                    // The moved selection points at the new index. The state copy
                                    // also shows that chapter's body and puts an empty string into
                                    // one other field.
                                    ChapterSelection moved = ChapterSelection.copy(latest, null, index, false, false, 55);
                                    updated = TutorUiState.copy(updated, null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, false, false, null, null, null,
                                            ((ChapterEntry) latest.chapters.get(index)).body, null, null, null, null, "", null, null,
                                            moved, null, null, null, 1989672959);
                                }
                            } while (!state.compareAndSet(expected, updated));
                            // The background ChapterSwitchTask starts only after the state already
                            // shows the new chapter, so the screen switches before any follow-up
                            // work finishes.
                            Launcher.launch(androidx.lifecycle.L_2.g(viewModel), null, new ChapterSwitchTask(viewModel, selection, targetId, previous, index, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                String s = (String) arg;
                Checks.requireParam(s, "p0");
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                MutableValueFlow state;
                Object expected;
                TutorUiState current;
                do {
                    state = viewModel.state;
                    expected = state.getValue();
                    current = (TutorUiState) expected;
                } while (!state.compareAndSet(expected,
                        TutorUiState.copy(current, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, null, null, null, null, null, null, null, null, null, null, s, null,
                        null, null, null, 2080374783)));
                return Unit.INSTANCE;
            }
            case 9: {
                String s = (String) arg;
                Checks.requireParam(s, "p0");
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                // The only launchTask call here with a non-null label, passed in place of the null
                // used by cases 4, 5, 6 and 10.
                viewModel.launchTask("Убираю с полки", new RemoveFromShelfTask(viewModel, s, null));
                return Unit.INSTANCE;
            }
            case 10: {
                String s = (String) arg;
                Checks.requireParam(s, "p0");
                TutorViewModel viewModel = (TutorViewModel) this.receiver;
                // Same as case 6: both launch an ItemTask for the given string.
                viewModel.launchTask(null, new ItemTask(viewModel, s, null));
                return Unit.INSTANCE;
            }
            case 11: {
                ShelfState shelfState = (ShelfState) arg;
                Checks.requireParam(shelfState, "p0");
                ((TutorViewModel) this.receiver).setTab(shelfState);
                return Unit.INSTANCE;
            }
            case 12: {
                Set set = (Set) arg;
                Checks.requireParam(set, "p0");
                androidx.room.l_2 tracker = (androidx.room.l_2) this.receiver;
                // The lock is held only while the values of the map are copied to a list.
                // Observers are then notified outside the lock, so a slow notification does not
                // block other code that takes the same lock.
                ReentrantLock lock = tracker.e;
                lock.lock();
                Iterable observers;
                try {
                    observers = CollectionUtils.toList((Iterable) tracker.d.values());
                } finally {
                    lock.unlock();
                }
                // The argument is a set of integer ids. Each observer receives only the names of
                // those of its ids that are in the set.
                for (androidx.room.u_2 observer : (Iterable<androidx.room.u_2>) observers) {
                    int[] tableIds = observer.b;
                    int length = tableIds.length;
                    Object tables = EmptySet.INSTANCE;
                    // With no ids the result stays empty. With exactly one id it is either the
                    // observer's prebuilt set or nothing, so no new set is built for that common
                    // case.
                    if (length != 0) {
                        if (length != 1) {
                            // collect the names of the observed tables that were invalidated
                            SetBuilder builder = new SetBuilder();
                            int index = 0;
                            for (int tableId : tableIds) {
                                // The position in the id array picks the matching name at the same
                                // index. For example, ids {4, 9} with only 9 in the set yield the
                                // second name alone.
                                int next = index + 1;
                                if (set.contains(tableId)) {
                                    builder.add(observer.c[index]);
                                }
                                index = next;
                            }
                            tables = SetUtils.build(builder);
                        } else if (set.contains(tableIds[0])) {
                            tables = observer.d;
                        }
                    }
                    // Observers with no matching tables are skipped, so nothing is sent for
                    // unrelated changes.
                    if (!((Collection) tables).isEmpty()) {
                        ClientObserver host = observer.a;
                        Checks.requireParam(tables, "tables");
                        androidx.room.p_2 client = (androidx.room.p_2) host.client;
                        // When this flag is already set the observer is skipped without calling
                        // the service.
                        if (client.e.get()) {
                            continue;
                        }
                        // A RemoteException from the call is caught and only logged. One failing
                        // observer does not stop the rest of the loop.
                        try {
                            androidx.room.h_2 service = client.g;
                            if (service != null) {
                                service.b(client.f, (String[]) ((Collection) tables).toArray(new String[0]));
                            }
                        } catch (RemoteException e2) {
                            Log.w("ROOM", "Cannot broadcast invalidation", e2);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                boolean focused = (Boolean) arg;
                InteractionNode node = (InteractionNode) this.receiver;
                // On gaining focus only the node's callback runs. On losing focus every active
                // press is released first, then the map is cleared and onFocusLost runs.
                if (focused) {
                    node.onFocusGained();
                } else {
                    InteractionSource source = node.interactionSource;
                    ObjectHashMap interactions = node.activeInteractions;
                    if (source != null) {
                        // This walks the hash map's metadata directly. Each long word holds one
                        // control byte for each of eight slots, and the values array is indexed by
                        // group times eight plus slot.
                        Object[] values = interactions.values;
                        long[] metadata = interactions.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // the group of eight slots holds at least one entry
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group before the last scans 8 slots. For the last
                                    // group, group - lastGroup is 0, ~0 >>> 31 is 1, so it scans 7
                                    // slots. The loop ends after that group.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A control byte below 128 marks an occupied slot. The
                                        // shift at the end of each pass brings the next slot's
                                        // byte into the low bits.
                                        if ((0xffL & word) < 128L) {
                                            PressInteraction interaction = (PressInteraction) values[(group << 3) + slot];
                                            // Each press is released in its own coroutine on the
                                            // node's scope, so the map is cleared below without
                                            // waiting for any release to finish.
                                            Launcher.launch(node.getScope(), null, new ReleaseInteractionTask(node, interaction, null), 3);
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // The map is cleared even when the interaction source is null, in which case
                    // no release is sent.
                    interactions.clear();
                    node.onFocusLost();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Throwable cause = (Throwable) arg;
                ((JobHandle) this.receiver).fail(cause);
                return Unit.INSTANCE;
            }
            case 15: {
                NullaryFunction action = (NullaryFunction) arg;
                ObjectList pending = ((HostView) this.receiver).pendingActions;
                // An action is added only if it is not already pending, so queuing the same action
                // twice runs it once.
                if (pending.indexOf(action) < 0) {
                    pending.add(action);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                int direction = ((FocusDirection) arg).value;
                HostView view = (HostView) this.receiver;
                boolean moved;
                // The values 7 and 8 give false without any search. Any other value with no
                // Android equivalent throws IllegalStateException.
                if (direction != 7 && direction != 8) {
                    Number androidDirection = FocusInterop.toAndroidDirection(direction);
                    if (androidDirection == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    int intValue = androidDirection.intValue();
                    Bounds bounds = view.focusedRect();
                    Rect rect;
                    if (bounds != null) {
                        rect = GraphicsInterop.toAndroidRect(bounds);
                    } else {
                        rect = null;
                    }
                    FocusFinder finder = FocusFinder.getInstance();
                    View next;
                    // With no focused rectangle the search starts from the currently focused
                    // child. Otherwise it starts from that rectangle, which is also passed on to
                    // requestFocus.
                    if (rect == null) {
                        next = finder.findNextFocus(view, view.findFocus(), intValue);
                    } else {
                        next = finder.findNextFocusFromRect(view, rect, intValue);
                    }
                    if (next != null) {
                        moved = FocusInterop.requestFocus(next, intValue, rect);
                    } else {
                        moved = false;
                    }
                } else {
                    moved = false;
                }
                return moved;
            }
            default: {
                KeyEvent event = ((KeyEventHolder) arg).nativeEvent;
                KeyInputHandler handler = (KeyInputHandler) this.receiver;
                int action = event.getAction();
                boolean consumed = true;
                CommitText commit;
                // Only key-down events (action 0) whose character is not a control character can
                // produce typed text. Everything else falls through to the command mapping below.
                if (action == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    DeadKeyCombiner combiner = handler.deadKeyCombiner;
                    int unicodeChar = event.getUnicodeChar();
                    Integer codePoint;
                    if ((0x80000000 & unicodeChar) != 0) {
                        // a dead key: remember it and wait for the next character
                        combiner.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer deadChar = combiner.pendingDeadChar;
                        if (deadChar != null) {
                            combiner.pendingDeadChar = null;
                            // getDeadChar returns 0 when the pending accent cannot combine with
                            // this character. In that case the plain character is committed and
                            // the accent is dropped. For example, an accent key followed by a
                            // letter it combines with commits one composed letter.
                            int combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar);
                            codePoint = combined;
                            if (combined == 0) {
                                codePoint = null;
                            }
                            if (codePoint == null) {
                                codePoint = unicodeChar;
                            }
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint;
                        // appendCodePoint writes a supplementary code point as a surrogate pair,
                        // so characters outside the basic plane commit correctly.
                        String s = new StringBuilder().appendCodePoint(intValue).toString();
                        commit = new CommitText(s, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }
                CursorMemory memory = handler.cursorMemory;
                boolean editable = handler.editable;
                // In a read-only field a typed character is reported as unhandled instead of being
                // swallowed.
                if (commit != null) {
                    if (editable) {
                        handler.applyCommands(KotlinSupport.listOf(commit));
                        // Typing clears the remembered horizontal cursor position, so the next
                        // vertical move measures from the new caret.
                        memory.cachedX = null;
                    } else {
                        consumed = false;
                    }
                } else if (KeyEvents.typeOf(event) == 2) {
                    KeyCommand command = handler.keyMapping.map(event);
                    // Commands that edit text run only when the field is editable. Pure navigation
                    // and selection commands also run in read-only fields.
                    if (command != null && (!command.editsText || editable)) {
                        BooleanRef handled = new BooleanRef();
                        handled.value = true;
                        // The runner may clear this flag to report the command as not handled. Its
                        // final value becomes the return value.
                        CommandRunner runner = new CommandRunner(command, handler, handled, 14);
                        LayoutResult layout = handler.state.layoutResult();
                        EditValue value = handler.value;
                        OffsetMapping mapping = handler.offsetMapping;
                        SelectionEditor editor = new SelectionEditor(value, mapping, layout, memory);
                        runner.invoke(editor);
                        // onValueChange fires only if the command changed the selection or the
                        // text, so a no-op command such as moving at a boundary sends no update.
                        if (!TextRanges.equal(editor.selection, value.selection) || !Checks.areEqual(editor.text, value.text)) {
                            long selection = editor.selection;
                            EditValue updated = EditValue.copy(value, editor.text, selection, 4);
                            handler.onValueChange.invoke(updated);
                        }
                        UndoTracker undo = handler.undoTracker;
                        if (undo != null) {
                            // Once any mapped command has run, the next change is forced into its
                            // own undo snapshot instead of being merged with typing.
                            undo.forceSnapshot = true;
                        }
                        consumed = handled.value;
                    } else {
                        consumed = false;
                    }
                } else {
                    consumed = false;
                }
                return consumed;
            }
        }
    }
}
