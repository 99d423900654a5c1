/*
 * Builds the reading tutor's main UI as a composable lambda with two modes, chosen by the
 * constructor used and stored in kind. Mode 0 looks up the shared TutorViewModel in the view-model
 * store and points the activity's volume keys at it while a book is open. It also registers an
 * activity-result launcher for importing books, starts an import job keyed on the incoming Uri,
 * and hands everything to the main screen. Mode 1 lays out a full-size box holding a column. The
 * column has a weighted content area, picked by the current route and tab, and an optional tab
 * bar. The word sheet, error banner and busy overlay are drawn above the column. Both modes read
 * one shared set of three Object fields, whose meaning depends on kind.
 */
package app.tutor2;

import checks.Checks;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.View;



import app.actions.ClickAction;
import app.activity.HostActivity;
import app.activity.ResultRegistry;
import app.bridge.LauncherRegistration;
import app.bridge.ViewModelFactory;
import app.core.Unit;
import app.errors.UnmatchedBranchException;
import app.extras.EmptyExtras;
import app.extras.Extras;
import app.fonts.TextWeights;
import app.functional.BinaryFunction;
import app.functional.NullaryFunction;
import app.functional.UnaryFunction;
import app.graphics.ColorMath;
import app.graphics.ShapeHolder;
import app.importing.ImportEpubLauncher;
import app.interaction.InteractionSource;
import app.internal.Callable;
import app.internal.ClassRef;
import app.internal.ClassRefs;
import app.keys.KeyHashes;
import app.launch.SubmissionRecord;
import app.layout.Arrangements;
import app.layout.BoxLayout;
import app.layout.ColumnLayout;
import app.layout.ColumnPolicy;
import app.layout.FlexModifiers;
import app.layout.InsetSpec;
import app.layout.Insets;
import app.layout.VerticalArrangement;
import app.measure.MeasurePolicy;
import app.modifiers.Alignment;
import app.modifiers.BaseModifier;
import app.modifiers.BoxAlignment;
import app.modifiers.HorizontalAlignment;
import app.modifiers.Modifier;
import app.modifiers.Modifiers;
import app.node.NodeFactory;
import app.node.NodeOps;
import app.node.NodeSetter;
import app.node.UiNode;
import app.owners.OwnerLocals;
import app.platform.Locals;
import app.reader.ExchangeStore;
import app.reader.ViewModelProvider;
import app.readerui.ReaderUi;
import app.refs.NoArgReference;
import app.refs.UnaryReference;
import app.registry.RegistryOwner;
import app.results.LauncherHolder;
import app.results.ManagedLauncher;
import app.results.ResultLocals;
import app.results.SavedKeys;
import app.runtime.ComposeUtil;
import app.runtime.Composer;
import app.runtime.CompositionLocalMap;
import app.runtime.DisposableEffectHandle;
import app.runtime.LocalKey;
import app.runtime.MutableState;
import app.runtime.Sentinels;
import app.screens.ScreenKit;
import app.shapes.RoundedShapes;
import app.state.StateCollector;
import app.store.ViewModelStore;
import app.tabs.RouteScreens;
import app.tabs.TabScreens;
import app.text.TextKit;
import app.ui.MainUi;
import com.lanvitor.extensivereadingtutor.ui.MainActivity;

/**
 * One class serves as both composable bodies, so invoke must cast host, activity and uri to the
 * types that match kind; a mismatched cast fails at runtime with ClassCastException.
 */
public final class ReaderScreen implements BinaryFunction {
    /**
     * Set to 0 or 1 by the constructors; invoke runs the setup path for 0 and the layout path for
     * every other value.
     */
    public final int kind;
    /**
     * In mode 0 this is passed into the import job and is part of that job's remember keys. In
     * mode 1 it decides whether the tab bar is drawn and which spacing the error banner uses.
     */
    public final boolean compact;
    /**
     * Holds the ExchangeStore in mode 0, where it feeds the view-model factory, and the
     * TutorViewModel in mode 1, where every callback reference is bound to it.
     */
    public final Object host;
    /**
     * Holds the MainActivity in mode 0, whose volume-key fields are written on every composition,
     * and the shelf action in mode 1, which is passed unchanged to the shelf screen.
     */
    public final Object activity;
    /**
     * Holds the Uri to import in mode 0 and, in mode 1, the MutableState whose TutorUiState value
     * is read again for each section. Each read therefore sees the current state value.
     */
    public final Object uri;

    /**
     * Setup-mode constructor. The Uri may be null, and it is still used as the key of the import
     * effect.
     */
    public ReaderScreen(ExchangeStore exchangeStore, MainActivity mainActivity, Uri uri, boolean compact) {
        this.kind = 0;
        this.host = exchangeStore;
        this.activity = mainActivity;
        this.uri = uri;
        this.compact = compact;
    }

    /**
     * Layout-mode constructor. The state must hold a TutorUiState, because every section casts its
     * value to that type.
     */
    public ReaderScreen(boolean compact, TutorViewModel tutorViewModel, NullaryFunction shelfAction, MutableState mutableState) {
        this.kind = 1;
        this.compact = compact;
        this.host = tutorViewModel;
        this.activity = shelfAction;
        this.uri = mutableState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The body is skipped only when the low two bits equal exactly 2 and the composer
                // also reports it may skip. For example, flags 6 gives 6 & 3 = 2 and allows
                // skipping, while flags 7 gives 3 and forces composition.
                if ((((Number) flags).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ExchangeStore exchangeStore = (ExchangeStore) this.host;
                    Checks.checkNotNullParameter(exchangeStore, "graph");
                    // The factory wraps the store and is consulted by the provider below only when
                    // no view model exists yet under the lookup key.
                    ViewModelFactory viewModelFactory = new ViewModelFactory(16, exchangeStore);
                    // The store owner comes first from the composition local and, when that is
                    // null, from the current View. The two replace groups keep the two paths
                    // separate in the slot table, and the single endGroup closes whichever one was
                    // opened.
                    androidx.lifecycle.V_2 storeOwner = (androidx.lifecycle.V_2) composer.consume(OwnerLocals.viewModelStoreOwner);
                    if (storeOwner == null) {
                        composer.startReplaceGroup(1260197609);
                        storeOwner = androidx.lifecycle.L_2.e((View) composer.consume(Locals.view));
                    } else {
                        composer.startReplaceGroup(1260196493);
                    }
                    composer.endGroup(false);
                    // Both lookups can yield null, and the model cannot be built without an owner,
                    // so composition stops here with an error.
                    if (storeOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that expose creation extras pass them on to the factory; every other
                    // owner gets the shared empty extras.
                    Extras extras = storeOwner instanceof androidx.lifecycle.j_2 ? ((HostActivity) ((androidx.lifecycle.j_2) storeOwner)).creationExtras() : EmptyExtras.instance;
                    ClassRef modelClass = ClassRefs.of(TutorViewModel.class);
                    ViewModelStore viewModelStore = ((HostActivity) storeOwner).viewModelStore();
                    Checks.checkNotNullParameter(extras, "extras");
                    ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory, extras);
                    // The key appends the canonical class name to a fixed prefix. Every
                    // composition therefore asks the store for the same entry and gets the same
                    // TutorViewModel. A class with no canonical name, such as a local or anonymous
                    // class, cannot form a key and is rejected.
                    String canonicalName = modelClass.getCanonicalName();
                    if (canonicalName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    TutorViewModel tutorViewModel = (TutorViewModel) viewModelProvider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                    // Collecting the uiState flow as composition state makes this body recompose
                    // when the route changes. The result is true only while the route is a
                    // ReaderRef, meaning a book is open.
                    boolean inBook = ((TutorUiState) StateCollector.collectAsState(tutorViewModel.uiState, composer).getValue()).route instanceof ReaderRef;
                    MainActivity mainActivity = (MainActivity) this.activity;
                    // Volume keys are switched on only while reading. The flag is rewritten on
                    // each recomposition, so leaving the reader turns them off again.
                    mainActivity.volumeKeysEnabled = inBook;
                    composer.startReplaceGroup(5004770);
                    boolean modelChanged = composer.changed(tutorViewModel);
                    Object toggleRef = composer.rememberedValue();
                    // The togglePinyin reference is rebuilt only when the view model instance
                    // changes. Otherwise the remembered reference is reused, so the activity keeps
                    // the same callback object across recompositions.
                    if (modelChanged || toggleRef == Sentinels.empty) {
                        toggleRef = new NoArgReference(0, tutorViewModel, TutorViewModel.class, "togglePinyin", "togglePinyin()V", 0, 5);
                        composer.updateRememberedValue(toggleRef);
                    }
                    composer.endGroup(false);
                    mainActivity.volumeKeyCallback = (NullaryFunction) ((Callable) toggleRef);
                    Context context = (Context) composer.consume(Locals.context);
                    // The contract object is created on every composition, but only the remembered
                    // copy registered below matters for the launcher.
                    androidx.room.O_2 contract = new androidx.room.O_2(6);
                    composer.startReplaceGroup(-1633490746);
                    boolean resultChanged = composer.changed(context) | composer.changed(tutorViewModel);
                    Object onResult = composer.rememberedValue();
                    // The import result handler captures the context and the view model. It is
                    // rebuilt when either of them changes, so results are never delivered to a
                    // stale model.
                    if (resultChanged || onResult == Sentinels.empty) {
                        onResult = new ImportEpubLauncher(1, context, tutorViewModel);
                        composer.updateRememberedValue(onResult);
                    }
                    composer.endGroup(false);
                    ComposeUtil.remember(contract, composer);
                    // Wrapping the handler in remembered state lets the registration read the
                    // newest handler through the state without registering again when only the
                    // handler changes.
                    MutableState onResultState = ComposeUtil.remember((UnaryFunction) onResult, composer);
                    // The launcher key is generated once and kept through saved instance state. A
                    // recreated activity can therefore match a pending result to the same registry
                    // entry.
                    String launcherKey = (String) ScreenKit.rememberSaved(new Object[0], null, SavedKeys.generator, composer, 3072, 6);
                    RegistryOwner registryOwner = (RegistryOwner) composer.consume(ResultLocals.registryOwner);
                    // Without a provided registry owner, the context chain is searched instead.
                    // Only ContextWrapper instances are tested, and the walk ends with null at the
                    // first context that is not a wrapper.
                    if (registryOwner == null) {
                        composer.startReplaceGroup(1006590171);
                        Context current = (Context) composer.consume(Locals.context);
                        // Walk the wrapper chain until a registry owner turns up.
                        while (true) {
                            if (!(current instanceof ContextWrapper)) {
                                current = null;
                                break;
                            } else if (current instanceof RegistryOwner) {
                                break;
                            } else {
                                current = ((ContextWrapper) current).getBaseContext();
                            }
                        }
                        registryOwner = (RegistryOwner) current;
                    } else {
                        composer.startReplaceGroup(1006589303);
                    }
                    composer.endGroup(false);
                    // Both the composition local and the context walk can come up empty, and no
                    // launcher can be registered without a registry, so composition stops here
                    // with an error.
                    if (registryOwner == null) {
                        throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                    }
                    HostActivity registryActivity = (HostActivity) registryOwner;
                    Object holderValue = composer.rememberedValue();
                    // The holder and the launcher are remembered once with no keys. The launcher
                    // object handed to the UI stays the same while the registration below refills
                    // the holder.
                    if (holderValue == Sentinels.empty) {
                        holderValue = new LauncherHolder();
                        composer.updateRememberedValue(holderValue);
                    }
                    LauncherHolder launcherHolder = (LauncherHolder) holderValue;
                    Object launcherValue = composer.rememberedValue();
                    if (launcherValue == Sentinels.empty) {
                        launcherValue = new ManagedLauncher(launcherHolder);
                        composer.updateRememberedValue(launcherValue);
                    }
                    ManagedLauncher managedLauncher = (ManagedLauncher) launcherValue;
                    boolean holderChanged = composer.changed(launcherHolder);
                    ResultRegistry resultRegistry = registryActivity.resultRegistry;
                    // The registration callback is rebuilt when any input it captures changes: the
                    // holder, the registry, the key, the contract or the state wrapping the
                    // handler.
                    boolean registrationChanged = holderChanged | composer.changed(resultRegistry) | composer.changedValue(launcherKey) | composer.changed(contract) | composer.changedValue(onResultState);
                    Object registration = composer.rememberedValue();
                    if (registrationChanged || registration == Sentinels.empty) {
                        registration = new LauncherRegistration(launcherHolder, resultRegistry, launcherKey, contract, onResultState, 2);
                        composer.updateRememberedValue(registration);
                    }
                    UnaryFunction registrationEffect = (UnaryFunction) registration;
                    // The effect handle is keyed only on the registry, the key and the contract. A
                    // change to the holder or to the handler state alone keeps the existing handle
                    // and its registration.
                    boolean registryOrKeyChanged = composer.changedValue(resultRegistry) | composer.changedValue(launcherKey);
                    boolean effectChanged = composer.changedValue(contract) | registryOrKeyChanged;
                    Object effectHandle = composer.rememberedValue();
                    if (effectChanged || effectHandle == Sentinels.empty) {
                        effectHandle = new DisposableEffectHandle(registrationEffect);
                        composer.updateRememberedValue(effectHandle);
                    }
                    composer.startReplaceGroup(-1224400529);
                    boolean compactChanged = composer.changedBool(this.compact);
                    Uri bookUri = (Uri) this.uri;
                    // The import job is rebuilt when the compact flag, the Uri, the context or the
                    // view model changes. This keeps the captured values current for the next time
                    // the effect runs.
                    boolean jobChanged = compactChanged | composer.changed(bookUri) | composer.changed(context) | composer.changed(tutorViewModel);
                    Object importJob = composer.rememberedValue();
                    if (jobChanged || importJob == Sentinels.empty) {
                        importJob = new ImportEpubJob(this.compact, (Uri) this.uri, context, tutorViewModel, null);
                        composer.updateRememberedValue(importJob);
                    }
                    composer.endGroup(false);
                    // The effect is keyed on bookUri alone. The job runs again only for a
                    // different Uri, not merely because the job object was rebuilt with another
                    // context or compact flag.
                    ComposeUtil.LaunchedEffect(composer, (BinaryFunction) importJob, bookUri);
                    composer.startReplaceGroup(5004770);
                    boolean launcherChanged = composer.changed(managedLauncher);
                    Object launchAction = composer.rememberedValue();
                    // The launch action wraps the remembered launcher and is the only import entry
                    // point passed to the main screen.
                    if (launcherChanged || launchAction == Sentinels.empty) {
                        launchAction = new SubmissionRecord(1, managedLauncher);
                        composer.updateRememberedValue(launchAction);
                    }
                    composer.endGroup(false);
                    MainUi.mainScreen(tutorViewModel, (NullaryFunction) launchAction, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    BaseModifier baseModifier = BaseModifier.instance;
                    // This fill modifier is shared by the root box, the column and the busy scrim,
                    // so all three take the full available size.
                    Modifier fillElement = androidx.compose.foundation.layout.c_2.b;
                    LocalKey localKey = ReaderTheme.localColors;
                    // The root background color comes from the theme colors composition local,
                    // which is also read later for the banner's background.
                    long background = ((TutorColors) composer2.consume(localKey)).bg;
                    androidx.room.O_2 rectangle = ShapeHolder.rectangle;
                    Modifier rootModifier = Modifiers.combine(androidx.compose.foundation.a_2.b(fillElement, background, rectangle), new InsetSpec(3, 2));
                    BoxAlignment topStart = Alignment.topStart;
                    MeasurePolicy rootPolicy = BoxLayout.measurePolicy(topStart, false);
                    int rootKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap rootLocals = composer2.currentCompositionLocalMap();
                    Modifier rootMaterialized = Modifiers.materialize(composer2, rootModifier);
                    UiNode.companion.getClass();
                    NodeFactory nodeFactory = NodeOps.factory;
                    // Each layout node is emitted in the same order. A node is created while
                    // inserting and reused otherwise. Then the measure policy, the composition
                    // locals, the key hash and the modifier are applied. Each startNode is closed
                    // later by endGroup(true).
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtil.set(composer2, NodeOps.setPolicy, rootPolicy);
                    ComposeUtil.set(composer2, NodeOps.setLocals, rootLocals);
                    NodeSetter setKeyHash = NodeOps.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which avoids repeating an unchanged write on every recomposition.
                    if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), Integer.valueOf(rootKeyHash))) {
                        KeyHashes.update(rootKeyHash, composer2, rootKeyHash, setKeyHash);
                    }
                    ComposeUtil.set(composer2, NodeOps.setModifier, rootMaterialized);
                    androidx.compose.foundation.layout.a_2 columnScope = androidx.compose.foundation.layout.a_2.a;
                    VerticalArrangement topArrangement = Arrangements.top;
                    HorizontalAlignment startAlignment = Alignment.start;
                    // The column stacks the weighted content box and the optional tab bar from the
                    // top, with children aligned to the start.
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer2, 0);
                    int columnKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap columnLocals = composer2.currentCompositionLocalMap();
                    Modifier columnMaterialized = Modifiers.materialize(composer2, fillElement);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtil.set(composer2, NodeOps.setPolicy, columnPolicy);
                    ComposeUtil.set(composer2, NodeOps.setLocals, columnLocals);
                    if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        KeyHashes.update(columnKeyHash, composer2, columnKeyHash, setKeyHash);
                    }
                    ComposeUtil.set(composer2, NodeOps.setModifier, columnMaterialized);
                    // The weighted modifier lets the content box take the height left in the
                    // column, so a tab bar added below it still fits.
                    Modifier contentModifier = FlexModifiers.weighted();
                    MeasurePolicy contentPolicy = BoxLayout.measurePolicy(topStart, false);
                    int contentKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap contentLocals = composer2.currentCompositionLocalMap();
                    Modifier contentMaterialized = Modifiers.materialize(composer2, contentModifier);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtil.set(composer2, NodeOps.setPolicy, contentPolicy);
                    ComposeUtil.set(composer2, NodeOps.setLocals, contentLocals);
                    if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), Integer.valueOf(contentKeyHash))) {
                        KeyHashes.update(contentKeyHash, composer2, contentKeyHash, setKeyHash);
                    }
                    ComposeUtil.set(composer2, NodeOps.setModifier, contentMaterialized);
                    Object state = this.uri;
                    ContentState route = ((TutorUiState) ((MutableState) state).getValue()).route;
                    // The home route is matched by equality with its single instance. Readers are
                    // matched by type, because each ReaderRef carries a book id.
                    boolean onHome = Checks.areEqual(route, HomeRoute.instance);
                    TutorViewModel viewModel = (TutorViewModel) this.host;
                    // The home route shows one screen per tab; other routes have their own screens.
                    if (onHome) {
                        composer2.startReplaceGroup(2051483725);
                        // Tab ordinals map to screens as follows: 0 is the shelf, 1 is the book
                        // list, 2 is the action tab and 3 is settings. Any other ordinal closes an
                        // empty group and throws. For example, ordinal 2 fails the tests for 0 and
                        // 1, passes the test for 2, and reaches the action tab branch.
                        int tabOrdinal = ((TutorUiState) ((MutableState) state).getValue()).tab.ordinal();
                        if (tabOrdinal == 0) {
                            composer2.startReplaceGroup(-1319294889);
                            TutorUiState shelfState = (TutorUiState) ((MutableState) state).getValue();
                            // Each view-model method reference sits in its own replace group and
                            // is rebuilt only when the view model changes. The screens below
                            // therefore get stable callback objects between recompositions.
                            composer2.startReplaceGroup(5004770);
                            boolean openChanged = composer2.changed(viewModel);
                            Object openRef = composer2.rememberedValue();
                            if (openChanged || openRef == Sentinels.empty) {
                                openRef = new UnaryReference(1, viewModel, TutorViewModel.class, "openBook", "openBook(Ljava/lang/String;)V", 0, 6);
                                composer2.updateRememberedValue(openRef);
                            }
                            composer2.endGroup(false);
                            UnaryFunction onOpenBook = (UnaryFunction) ((Callable) openRef);
                            composer2.startReplaceGroup(5004770);
                            boolean askChanged = composer2.changed(viewModel);
                            Object askRef = composer2.rememberedValue();
                            if (askChanged || askRef == Sentinels.empty) {
                                askRef = new UnaryReference(1, viewModel, TutorViewModel.class, "askRemove", "askRemove(Ljava/lang/String;)V", 0, 8);
                                composer2.updateRememberedValue(askRef);
                            }
                            composer2.endGroup(false);
                            UnaryFunction onAskRemove = (UnaryFunction) ((Callable) askRef);
                            composer2.startReplaceGroup(5004770);
                            boolean cancelChanged = composer2.changed(viewModel);
                            Object cancelRef = composer2.rememberedValue();
                            if (cancelChanged || cancelRef == Sentinels.empty) {
                                cancelRef = new NoArgReference(0, viewModel, TutorViewModel.class, "cancelRemove", "cancelRemove()V", 0, 9);
                                composer2.updateRememberedValue(cancelRef);
                            }
                            composer2.endGroup(false);
                            NullaryFunction onCancelRemove = (NullaryFunction) ((Callable) cancelRef);
                            composer2.startReplaceGroup(5004770);
                            boolean removeChanged = composer2.changed(viewModel);
                            Object removeRef = composer2.rememberedValue();
                            if (removeChanged || removeRef == Sentinels.empty) {
                                removeRef = new UnaryReference(1, viewModel, TutorViewModel.class, "removeBook", "removeBook(Ljava/lang/String;)V", 0, 9);
                                composer2.updateRememberedValue(removeRef);
                            }
                            composer2.endGroup(false);
                            // The shelf screen gets the remembered open, ask-remove, cancel-remove
                            // and remove callbacks, plus the shelf action given to the
                            // constructor.
                            ScreenKit.shelfScreen(shelfState, onOpenBook, (NullaryFunction) this.activity, onAskRemove, onCancelRemove, (UnaryFunction) ((Callable) removeRef), composer2, 0);
                            composer2.endGroup(false);
                        } else if (tabOrdinal != 1) {
                            if (tabOrdinal != 2) {
                                if (tabOrdinal != 3) {
                                    composer2.startReplaceGroup(-1319296427);
                                    composer2.endGroup(false);
                                    // Entering and closing a group before throwing keeps the group
                                    // structure balanced up to the point of failure.
                                    throw new UnmatchedBranchException();
                                }
                                composer2.startReplaceGroup(-1319276520);
                                TutorUiState settingsState = (TutorUiState) ((MutableState) state).getValue();
                                composer2.startReplaceGroup(5004770);
                                boolean settingsChanged = composer2.changed(viewModel);
                                Object settingsRef = composer2.rememberedValue();
                                if (settingsChanged || settingsRef == Sentinels.empty) {
                                    settingsRef = new NoArgReference(0, viewModel, TutorViewModel.class, "openSettings", "openSettings()V", 0, 10);
                                    composer2.updateRememberedValue(settingsRef);
                                }
                                composer2.endGroup(false);
                                TabScreens.settingsEntryTab(settingsState, (NullaryFunction) ((Callable) settingsRef), composer2, 0);
                                composer2.endGroup(false);
                            } else {
                                composer2.startReplaceGroup(-1319279674);
                                TutorUiState actionState = (TutorUiState) ((MutableState) state).getValue();
                                composer2.startReplaceGroup(5004770);
                                boolean actionChanged = composer2.changed(viewModel);
                                Object inputAction = composer2.rememberedValue();
                                if (actionChanged || inputAction == Sentinels.empty) {
                                    inputAction = new LessonInputAction(viewModel, 4);
                                    composer2.updateRememberedValue(inputAction);
                                }
                                composer2.endGroup(false);
                                // The action tab gets the current state and one input action bound
                                // to the view model.
                                TabScreens.actionTab(actionState, (UnaryFunction) inputAction, composer2, 0);
                                composer2.endGroup(false);
                            }
                        } else {
                            composer2.startReplaceGroup(-1319283309);
                            TutorUiState listState = (TutorUiState) ((MutableState) state).getValue();
                            composer2.startReplaceGroup(5004770);
                            boolean listOpenChanged = composer2.changed(viewModel);
                            Object listOpenRef = composer2.rememberedValue();
                            if (listOpenChanged || listOpenRef == Sentinels.empty) {
                                listOpenRef = new UnaryReference(1, viewModel, TutorViewModel.class, "openBook", "openBook(Ljava/lang/String;)V", 0, 10);
                                composer2.updateRememberedValue(listOpenRef);
                            }
                            composer2.endGroup(false);
                            UnaryFunction onListOpenBook = (UnaryFunction) ((Callable) listOpenRef);
                            composer2.startReplaceGroup(5004770);
                            boolean listActionChanged = composer2.changed(viewModel);
                            Object listAction = composer2.rememberedValue();
                            if (listActionChanged || listAction == Sentinels.empty) {
                                listAction = new LessonInputAction(viewModel, 3);
                                composer2.updateRememberedValue(listAction);
                            }
                            composer2.endGroup(false);
                            // The book list reuses openBook through a separate remembered
                            // reference in its own group, alongside an input action bound to the
                            // view model.
                            TabScreens.bookListTab(listState, onListOpenBook, (UnaryFunction) listAction, composer2, 0);
                            composer2.endGroup(false);
                        }
                        composer2.endGroup(false);
                    } else if (route instanceof ReaderRef) {
                        composer2.startReplaceGroup(2052246790);
                        // The reader state is used only when its bookId equals the route's bookId.
                        // For example, a route for book "a" while reader state still holds book
                        // "b" yields null, and the placeholder is shown instead of the wrong book.
                        ReaderUiState readerRef = ((TutorUiState) ((MutableState) state).getValue()).reader;
                        // Only use the loaded reader when it belongs to the book of this route.
                        if (readerRef != null) {
                            String bookId = ((ReaderRef) route).bookId;
                            if (!Checks.areEqual(readerRef.bookId, bookId)) {
                                readerRef = null;
                            }
                        } else {
                            readerRef = null;
                        }
                        // While no matching reader is loaded, a column shows a titled top bar
                        // whose back action calls leaveLesson, with a line of secondary text
                        // beneath it.
                        if (readerRef == null) {
                            composer2.startReplaceGroup(2052360219);
                            Modifier placeholderModifier = androidx.compose.foundation.layout.b_2.a(baseModifier, 16);
                            ColumnPolicy placeholderPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer2, 0);
                            int placeholderKeyHash = composer2.compoundKeyHash;
                            CompositionLocalMap placeholderLocals = composer2.currentCompositionLocalMap();
                            Modifier placeholderMaterialized = Modifiers.materialize(composer2, placeholderModifier);
                            composer2.startNode();
                            if (composer2.inserting) {
                                composer2.createNode(nodeFactory);
                            } else {
                                composer2.useNode();
                            }
                            ComposeUtil.set(composer2, NodeOps.setPolicy, placeholderPolicy);
                            ComposeUtil.set(composer2, NodeOps.setLocals, placeholderLocals);
                            if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), Integer.valueOf(placeholderKeyHash))) {
                                KeyHashes.update(placeholderKeyHash, composer2, placeholderKeyHash, setKeyHash);
                            }
                            ComposeUtil.set(composer2, NodeOps.setModifier, placeholderMaterialized);
                            composer2.startReplaceGroup(5004770);
                            boolean leaveChanged = composer2.changed(viewModel);
                            Object leaveRef = composer2.rememberedValue();
                            if (leaveChanged || leaveRef == Sentinels.empty) {
                                leaveRef = new NoArgReference(0, viewModel, TutorViewModel.class, "leaveLesson", "leaveLesson()V", 0, 11);
                                composer2.updateRememberedValue(leaveRef);
                            }
                            composer2.endGroup(false);
                            TopBars.topBar("Книга", null, (NullaryFunction) ((Callable) leaveRef), null, composer2, 6, 10);
                            TextKit.text("Книга ещё не открыта.", null, ReaderTheme.secondaryText(composer2), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131066);
                            // The first endGroup(true) closes the placeholder column node, and the
                            // following endGroup(false) closes its replace group.
                            composer2.endGroup(true);
                            composer2.endGroup(false);
                        } else {
                            composer2.startReplaceGroup(2052688044);
                            composer2.startReplaceGroup(5004770);
                            boolean leaveReaderChanged = composer2.changed(viewModel);
                            Object leaveReaderRef = composer2.rememberedValue();
                            if (leaveReaderChanged || leaveReaderRef == Sentinels.empty) {
                                leaveReaderRef = new NoArgReference(0, viewModel, TutorViewModel.class, "leaveLesson", "leaveLesson()V", 0, 7);
                                composer2.updateRememberedValue(leaveReaderRef);
                            }
                            composer2.endGroup(false);
                            NullaryFunction onLeave = (NullaryFunction) ((Callable) leaveReaderRef);
                            composer2.startReplaceGroup(5004770);
                            boolean settleChanged = composer2.changed(viewModel);
                            Object settleRef = composer2.rememberedValue();
                            if (settleChanged || settleRef == Sentinels.empty) {
                                settleRef = new UnaryReference(1, viewModel, TutorViewModel.class, "settlePage", "settlePage(I)V", 0, 7);
                                composer2.updateRememberedValue(settleRef);
                            }
                            composer2.endGroup(false);
                            UnaryFunction onSettlePage = (UnaryFunction) ((Callable) settleRef);
                            composer2.startReplaceGroup(5004770);
                            boolean iterationChanged = composer2.changed(viewModel);
                            Object iterationRef = composer2.rememberedValue();
                            if (iterationChanged || iterationRef == Sentinels.empty) {
                                iterationRef = new NoArgReference(0, viewModel, TutorViewModel.class, "requestIteration", "requestIteration()V", 0, 8);
                                composer2.updateRememberedValue(iterationRef);
                            }
                            composer2.endGroup(false);
                            // The reader view gets the matched reader, the leave, settle-page and
                            // iteration callbacks, the view model, and a fresh read of the whole
                            // UI state.
                            ReaderUi.readerView(readerRef, onLeave, onSettlePage, (NullaryFunction) ((Callable) iterationRef), viewModel, (TutorUiState) ((MutableState) state).getValue(), composer2, 0);
                            composer2.endGroup(false);
                        }
                        composer2.endGroup(false);
                    } else if (Checks.areEqual(route, AuxRoute.instance)) {
                        composer2.startReplaceGroup(-1319233301);
                        RouteScreens.auxScreen((TutorUiState) ((MutableState) state).getValue(), viewModel, composer2, 0);
                        composer2.endGroup(false);
                    } else if (Checks.areEqual(route, ExtraRoute.instance)) {
                        composer2.startReplaceGroup(-1319231124);
                        TabScreens.extraScreen((TutorUiState) ((MutableState) state).getValue(), viewModel, composer2, 0);
                        composer2.endGroup(false);
                    } else if (route instanceof AiExchange) {
                        composer2.startReplaceGroup(-1319228659);
                        TabScreens.paramScreen((TutorUiState) ((MutableState) state).getValue(), viewModel, composer2, 0);
                        composer2.endGroup(false);
                    } else {
                        if (!(route instanceof AiRawExchange)) {
                            composer2.startReplaceGroup(-1319297079);
                            composer2.endGroup(false);
                            throw new UnmatchedBranchException();
                        }
                        composer2.startReplaceGroup(-1319226328);
                        TabScreens.argScreen((TutorUiState) ((MutableState) state).getValue(), viewModel, composer2, 0);
                        composer2.endGroup(false);
                    }
                    // This closes the weighted content box node; the tab bar is emitted after it,
                    // inside the column.
                    composer2.endGroup(true);
                    composer2.startReplaceGroup(545915485);
                    // The tab bar appears only in compact mode and shows the current tab, with
                    // selectTab as its selection callback.
                    if (this.compact) {
                        ShelfState tab = ((TutorUiState) ((MutableState) state).getValue()).tab;
                        composer2.startReplaceGroup(5004770);
                        boolean selectChanged = composer2.changed(viewModel);
                        Object selectRef = composer2.rememberedValue();
                        if (selectChanged || selectRef == Sentinels.empty) {
                            selectRef = new UnaryReference(1, viewModel, TutorViewModel.class, "selectTab", "selectTab(Lcom/lanvitor/extensivereadingtutor/ui/Tab;)V", 0, 11);
                            composer2.updateRememberedValue(selectRef);
                        }
                        composer2.endGroup(false);
                        MainUi.tabBar(tab, (UnaryFunction) ((Callable) selectRef), composer2, 0);
                    }
                    composer2.endGroup(false);
                    // This closes the column. The word sheet, banner and overlay below are emitted
                    // after it inside the root box, so they are placed above the main content.
                    composer2.endGroup(true);
                    WordSheetUi wordSheetUi = ((TutorUiState) ((MutableState) state).getValue()).word;
                    composer2.startReplaceGroup(2023490172);
                    // The word sheet is shown only while the state holds a word. Its dismiss and
                    // mark-shown callbacks are remembered against the view model.
                    if (wordSheetUi != null) {
                        composer2.startReplaceGroup(5004770);
                        boolean dismissChanged = composer2.changed(viewModel);
                        Object dismissRef = composer2.rememberedValue();
                        if (dismissChanged || dismissRef == Sentinels.empty) {
                            dismissRef = new NoArgReference(0, viewModel, TutorViewModel.class, "dismissWord", "dismissWord()V", 0, 12);
                            composer2.updateRememberedValue(dismissRef);
                        }
                        composer2.endGroup(false);
                        NullaryFunction onDismissWord = (NullaryFunction) ((Callable) dismissRef);
                        composer2.startReplaceGroup(5004770);
                        boolean markChanged = composer2.changed(viewModel);
                        Object markRef = composer2.rememberedValue();
                        if (markChanged || markRef == Sentinels.empty) {
                            markRef = new NoArgReference(0, viewModel, TutorViewModel.class, "markShownWord", "markShownWord()V", 0, 13);
                            composer2.updateRememberedValue(markRef);
                        }
                        composer2.endGroup(false);
                        MainUi.wordSheet(wordSheetUi, onDismissWord, (NullaryFunction) ((Callable) markRef), composer2, 0);
                    }
                    composer2.endGroup(false);
                    String banner = ((TutorUiState) ((MutableState) state).getValue()).error;
                    composer2.startReplaceGroup(2023493994);
                    // The banner appears only while an error message is set. One of its spacing
                    // values is 72 in compact mode, which is also when the tab bar is drawn, and
                    // 16 otherwise. The banner content scrolls, and tapping it runs a view-model
                    // callback.
                    if (banner != null) {
                        long bannerTextColor = ReaderTheme.bannerText(composer2);
                        Modifier bannerBounds = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.c(Insets.systemBars(androidx.compose.foundation.layout.b_2.e(columnScope.a(), 0.0f, 0.0f, 0.0f, this.compact ? 72 : 16, 7)), 16, 0.0f, 2), 0.0f, 240, 1);
                        Modifier bannerModifier = androidx.compose.foundation.a_2.b(TabScreens.clip(StateCollector.scroll(bannerBounds, StateCollector.rememberScroll(composer2), true), RoundedShapes.rounded(14)), ((TutorColors) composer2.consume(localKey)).amberSoft, rectangle);
                        composer2.startReplaceGroup(5004770);
                        boolean bannerChanged = composer2.changed(viewModel);
                        // The banner's click callback is remembered against the view model, so the
                        // clickable modifier gets the same object until the model changes.
                        Object onBannerClick = composer2.rememberedValue();
                        if (bannerChanged || onBannerClick == Sentinels.empty) {
                            onBannerClick = new ViewActionCallback(viewModel, 5);
                            composer2.updateRememberedValue(onBannerClick);
                        }
                        composer2.endGroup(false);
                        TextKit.text(banner, androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.a_2.e(bannerModifier, false, null, (NullaryFunction) onBannerClick, 7), 12), bannerTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131064);
                    }
                    composer2.endGroup(false);
                    String toast = ((TutorUiState) ((MutableState) state).getValue()).busy;
                    composer2.startReplaceGroup(2023518143);
                    // The busy overlay appears only while a busy message is set. It covers the
                    // screen with black at 0.28 alpha and shows the message centered in a rounded
                    // box with strong text weight.
                    if (toast != null) {
                        Modifier scrimModifier = androidx.compose.foundation.a_2.b(fillElement, ColorMath.withAlpha(ColorMath.black, 0.28f), rectangle);
                        composer2.startReplaceGroup(1849434622);
                        // The interaction source and the scrim's click action are each remembered
                        // once with no keys. They stay the same across recompositions while the
                        // overlay remains shown.
                        Object interactionValue = composer2.rememberedValue();
                        if (interactionValue == Sentinels.empty) {
                            interactionValue = new InteractionSource();
                            composer2.updateRememberedValue(interactionValue);
                        }
                        InteractionSource interactionSource = (InteractionSource) interactionValue;
                        composer2.endGroup(false);
                        composer2.startReplaceGroup(1849434622);
                        Object scrimClick = composer2.rememberedValue();
                        if (scrimClick == Sentinels.empty) {
                            scrimClick = new ClickAction(25);
                            composer2.updateRememberedValue(scrimClick);
                        }
                        composer2.endGroup(false);
                        // Making the scrim clickable lets it take taps, so they do not reach the
                        // content underneath while the message is shown.
                        Modifier overlayModifier = androidx.compose.foundation.a_2.d(scrimModifier, interactionSource, (NullaryFunction) scrimClick);
                        MeasurePolicy overlayPolicy = BoxLayout.measurePolicy(Alignment.center, false);
                        int overlayKeyHash = composer2.compoundKeyHash;
                        CompositionLocalMap overlayLocals = composer2.currentCompositionLocalMap();
                        Modifier overlayMaterialized = Modifiers.materialize(composer2, overlayModifier);
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        ComposeUtil.set(composer2, NodeOps.setPolicy, overlayPolicy);
                        ComposeUtil.set(composer2, NodeOps.setLocals, overlayLocals);
                        if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), Integer.valueOf(overlayKeyHash))) {
                            KeyHashes.update(overlayKeyHash, composer2, overlayKeyHash, setKeyHash);
                        }
                        ComposeUtil.set(composer2, NodeOps.setModifier, overlayMaterialized);
                        long toastTextColor = ReaderTheme.toastText(composer2);
                        TextWeights strongWeight = TextWeights.strong;
                        TextKit.text(toast, androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.a_2.b(TabScreens.clip(baseModifier, RoundedShapes.rounded(16)), ReaderTheme.toastBackground(composer2), rectangle), 18, 14), toastTextColor, 0L, strongWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 196608, 0, 131032);
                        // This closes the overlay box node; the next endGroup closes the replace
                        // group that was opened for the optional overlay.
                        composer2.endGroup(true);
                    }
                    composer2.endGroup(false);
                    // This closes the root box node, which was the first node opened in this
                    // branch, so all node groups are now balanced.
                    composer2.endGroup(true);
                }
                return Unit.INSTANCE;
        }
    }
}
