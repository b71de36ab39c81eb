/*
 * Draws a media-tracks panel as composable content: a full-size column holding a title, a weighted
 * scrolling list, and a row with a dismiss button. The list reads the StateList of user and track
 * pairs. Users are numbered from 1, and under each user that user's tracks are numbered from 1,
 * showing source, media kind, source and client flags and connection status, each colored by
 * state. An empty list shows a single message instead. Layout nodes are emitted by hand: each
 * column or row opens replaceable groups, starts a node, writes its measure policy, density,
 * layout direction and view configuration, applies its modifier, and later closes everything in
 * reverse order. onDismiss is only handed to the button, and changedFlags only feeds that button's
 * change mask.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.util.Pair;
import android.view.ViewConfiguration;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.snapshots.StateListIterator;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import com.google.android.exoplayer2.source.MediaSource;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.conf.ConfUserJson;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * Two-argument composable lambda invoked with a Composer and an integer change mask; super(2)
 * declares that arity.
 */
public final class MediaTracksContent extends Lambda implements Function2
{

    /**
     * User and track pairs in display order; a pair's position in the list decides the number
     * shown before that user.
     */
    public final StateList<Pair<ConfUserJson, List<MediaTrack>>> tracks;
    public final Function0<Unit> onDismiss;
    /**
     * Change mask from the enclosing call; only its bits under 0xe reach the dismiss button.
     */
    public final int changedFlags;

    public MediaTracksContent(StateList<Pair<ConfUserJson, List<MediaTrack>>> state, Function0<Unit> function0, int i)
    {
        super(2);
        tracks = state;
        onDismiss = function0;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer) obj;
        // When the mask's bits under 0xb equal 2 and the composer allows skipping, nothing is
        // emitted and the previous output stays; e.g. masks 2 and 6 both give 2 and may skip,
        // while 3 gives 3 and forces the full body.
        if ((((Number) obj1).intValue() & 0xb) == 2 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        } else
        {
            Modifier.Companion companion = Modifier.Companion.INSTANCE;
            // The outer column fills all available space, with padding built from the values 0 and
            // 32.
            Modifier columnModifier = PaddingHelpers.paddingSymmetric(SizeModifiers.fillMaxSize(companion), 0.0F, 32, 1);
            StateList<Pair<ConfUserJson, List<MediaTrack>>> state = tracks;
            Function0<Unit> dismiss = onDismiss;
            int flags = changedFlags;
            // Start of the outer column; each group and node opened for it is closed in reverse
            // order by the last calls of this branch, so adding a start without its matching end
            // breaks the composition.
            composer.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement$Vertical top = Arrangement.Top;
            BiasAlignment.Horizontal start = ((Alignment.Companion) null).Start;
            // Children stack from the top and align to the start edge, which follows the layout
            // direction.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration come from composition locals so the
            // node is set up with the current values.
            CompositionLocal localDensity = CompositionLocals.LocalDensity;
            Density density = (Density) composer.consume(localDensity);
            CompositionLocal localLayoutDirection = CompositionLocals.LocalLayoutDirection;
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            CompositionLocal localViewConfiguration = CompositionLocals.LocalViewConfiguration;
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Objects.requireNonNull(ComposeUiNode.Companion);
            LayoutNode$Constructor constructor = ComposeUiNode.Companion.Constructor;
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutMaterializer.materializerOf(columnModifier);
            // A layout node may only be emitted through an Applier; otherwise invalidApplier is
            // called before any node is started.
            if (!(composer.getApplier() instanceof Applier))
            {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is built with the constructor; on recomposition the
            // node already at this position is reused.
            if (composer.getInserting())
            {
                composer.createNode(constructor);
            } else
            {
                composer.useNode();
            }
            composer.disableReusing();
            ComposeUiNode$Companion$SetMeasurePolicy setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
            // These updates write the measure policy and the three local values into the node;
            // NodeUpdater.finish handles the view configuration and returns the updater that the
            // modifier materializer needs.
            ComposeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy);
            ComposeUiNode$Companion$SetDensity setDensity = ComposeUiNode.Companion.SetDensity;
            ComposeHelpers.updateNode(composer, density, setDensity);
            ComposeUiNode$Companion$SetLayoutDirection setLayoutDirection = ComposeUiNode.Companion.SetLayoutDirection;
            ComposeHelpers.updateNode(composer, layoutDirection, setLayoutDirection);
            ComposeUiNode$Companion$SetViewConfiguration setViewConfiguration = ComposeUiNode.Companion.SetViewConfiguration;
            SkippableUpdater updater = NodeUpdater.finish(composer, viewConfiguration, setViewConfiguration, composer);
            Integer zero = 0;
            ((ComposableLambdaImpl) (Object) materializer).invoke(updater, composer, zero);
            // Opens three nested groups that stay open until just before this column's node ends.
            GroupStarter.startGroups(composer, 2058660585, -1163856341, -416687391);
            CompositionLocal localTypography = TypographyLocals.LocalTypography;
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).titleStyle;
            float padding = 16;
            // Title line in the theme's title style, padded by 16 through paddingEach.
            Texts.text("Media tracks", PaddingHelpers.paddingEach(companion, padding, 0.0F, 0.0F, padding, 6), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, titleStyle, composer, 6, 0, 32764);
            // A layout weight must be positive; the constant 1.0 passes, so the list below gets
            // its weight.
            if ((1.0F > 0.0 ? 1 : 0) == 0)
            {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // The list column takes the height left between the title and the button row and
            // scrolls vertically, with its position kept by rememberScrollState across
            // recompositions.
            Modifier listModifier = ScrollModifiers.verticalScroll(new LayoutWeightImpl(true), ScrollModifiers.rememberScrollState(composer));
            // Inner column for the list, using the same top and start policy as the outer column.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy listPolicy = ColumnLayout.measurePolicy(top, start, composer);
            composer.startReplaceableGroup(-1323940314);
            Density listDensity = (Density) composer.consume(localDensity);
            LayoutDirection listLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration listViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> listMaterializer = LayoutMaterializer.materializerOf(listModifier);
            if (!(composer.getApplier() instanceof Applier))
            {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting())
            {
                composer.createNode(constructor);
            } else
            {
                composer.useNode();
            }
            // applyAll writes the same four node properties as for the outer column in one call
            // and returns the updater.
            SkippableUpdater listUpdater = LayoutNodeUpdater.applyAll(composer, composer, listPolicy, setMeasurePolicy, composer, listDensity, setDensity,
                    composer, listLayoutDirection, setLayoutDirection, composer, listViewConfiguration, setViewConfiguration, composer);
            Integer listZero = 0;
            ((ComposableLambdaImpl) (Object) listMaterializer).invoke(listUpdater, composer, listZero);
            // These three groups are closed together after the list content.
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-1163856341);
            composer.startReplaceableGroup(-153667541);
            // An empty list shows only a body-styled message; otherwise each pair is rendered in
            // order.
            if (!state.isEmpty())
            {
                composer.startReplaceableGroup(-287272335);
                // The loop needs the state list to hand out a StateListIterator, as the cast below
                // requires.
                ListIterator<Pair<ConfUserJson, List<MediaTrack>>> iterator = state.listIterator();
                int userIndex = 0;
                while (true)
                {
                    StateListIterator<Pair<ConfUserJson, List<MediaTrack>>> stateIterator = (StateListIterator) iterator;
                    if (stateIterator.hasNext())
                    {
                        Object next = stateIterator.next();
                        // User numbers start at 1; a negative index can only come from int
                        // overflow, which throwIndexOverflow reports.
                        int userNumber = userIndex + 1;
                        if (userIndex < 0)
                        {
                            CollectionHelpers.throwIndexOverflow();
                            throw null;
                        }
                        Pair pair = (Pair) next;
                        ConfUserJson user = (ConfUserJson) pair.first;
                        Iterable userTracks = (List) pair.second;
                        // The optional divider has its own group so its presence can change
                        // between compositions without shifting later content; it is drawn before
                        // every user except the first, so dividers only separate users.
                        composer.startReplaceableGroup(-287272166);
                        if (userIndex != 0)
                        {
                            Dividers.divider(null, 0L, 3, 0.0F, composer, 384, 11);
                        }
                        composer.endReplaceableGroup();
                        // Builds the heading as the number, a dot and the display name, e.g. the
                        // third user gets "3. " followed by the name; a null name leaves just the
                        // number and dot.
                        StringBuilder builder = new StringBuilder().append(userNumber).append(". ");
                        String displayName = user.getDisplayName();
                        if (displayName == null)
                        {
                            displayName = "";
                        }
                        String title = builder.append(displayName).toString();
                        Modifier.Companion itemCompanion = Modifier.Companion.INSTANCE;
                        float smallPadding = 8;
                        // Heading padding is 8 on every side, plus a further 8 through
                        // paddingEach.
                        Modifier titleModifier = PaddingHelpers.paddingEach(PaddingHelpers.paddingAll(itemCompanion, smallPadding), 0.0F, smallPadding, 0.0F, 0.0F, 13);
                        long titleSize = TextUnits.sp(18);
                        long titleColor;
                        // Headings of broadcast users use the ACTIVE color and all others use
                        // NEUTRAL, at 18 sp.
                        if (user.isBroadcastUser())
                        {
                            ColorValue.Companion colorCompanion = ColorValue.Companion;
                            titleColor = ColorValue.ACTIVE;
                        } else
                        {
                            ColorValue.Companion colorCompanion = ColorValue.Companion;
                            titleColor = ColorValue.NEUTRAL;
                        }
                        Texts.text(title, titleModifier, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3120,
                                0, 65520);
                        // Divider between the heading and that user's tracks.
                        Dividers.divider(null, 0L, 2, 0.0F, composer, 384, 11);
                        int trackIndex = 0;
                        // Track numbers restart at 1 for each user and follow list order, with the
                        // same overflow check as the user loop.
                        for (Object item : userTracks)
                        {
                            int trackNumber = trackIndex + 1;
                            if (trackIndex < 0)
                            {
                                CollectionHelpers.throwIndexOverflow();
                                throw null;
                            }
                            MediaTrack mediatrack = (MediaTrack) item;
                            MediaSource source = mediatrack.mediaSource;
                            String sourceName;
                            // Maps the track's source to a label; a source that is not Camera,
                            // Screen or an Other instance throws NoWhenBranchMatchedException, so
                            // a new source type needs a branch here.
                            if (Intrinsics.areEqual(source, MediaSource.Camera.INSTANCE))
                            {
                                sourceName = "Camera";
                            } else if (Intrinsics.areEqual(source, MediaSource.Screen.INSTANCE))
                            {
                                sourceName = "Screen";
                            } else
                            {
                                if (!(source instanceof MediaSource.Other))
                                {
                                    throw new NoWhenBranchMatchedException();
                                }
                                sourceName = "Other";
                            }
                            MediaTrack.Media media = mediatrack.media;
                            String mediaName;
                            // Likewise only Audio and Video media are accepted; the finished line
                            // reads like "2) Screen-Video".
                            if (media instanceof MediaTrack.Media.Audio)
                            {
                                mediaName = "Audio";
                            } else
                            {
                                if (!(media instanceof MediaTrack.Media.Video))
                                {
                                    throw new NoWhenBranchMatchedException();
                                }
                                mediaName = "Video";
                            }
                            // The track line gets 16 through paddingEach and then 8 on every side;
                            // the status lines below start from this modifier and add another 16.
                            Modifier trackModifier = PaddingHelpers.paddingAll(PaddingHelpers.paddingEach(Modifier.Companion.INSTANCE, padding, 0.0F, 0.0F, 0.0F, 14), smallPadding);
                            Texts.text(trackNumber + ") " + sourceName + "-" + mediaName, SizeModifiers.fillMaxWidth(trackModifier), 0L, TextUnits.sp(16), null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3120, 0, 65524);
                            Dividers.divider(null, 0L, 1, 0.0F, composer, 384, 11);
                            // Shows the media's sourceOn flag, e.g. "Source ON: true", colored
                            // ACTIVE when true and INACTIVE when false.
                            String sourceText = MessageBuilder.start("Source ON: ").append(mediatrack.media.sourceOn).toString();
                            Modifier sourceModifier = PaddingHelpers.paddingEach(trackModifier, padding, 0.0F, 0.0F, 0.0F, 14);
                            long sourceColor;
                            if (mediatrack.media.sourceOn)
                            {
                                ColorValue.Companion colorCompanion = ColorValue.Companion;
                                sourceColor = ColorValue.ACTIVE;
                            } else
                            {
                                ColorValue.Companion colorCompanion = ColorValue.Companion;
                                sourceColor = ColorValue.INACTIVE;
                            }
                            Texts.text(sourceText, sourceModifier, sourceColor, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                                    composer, 3120, 0, 65520);
                            // Same pattern for the clientOn flag.
                            String clientText = MessageBuilder.start("Client ON : ").append(mediatrack.media.clientOn).toString();
                            Modifier clientModifier = PaddingHelpers.paddingEach(trackModifier, padding, 0.0F, 0.0F, 0.0F, 14);
                            long clientColor;
                            if (mediatrack.media.clientOn)
                            {
                                ColorValue.Companion colorCompanion = ColorValue.Companion;
                                clientColor = ColorValue.ACTIVE;
                            } else
                            {
                                ColorValue.Companion colorCompanion = ColorValue.Companion;
                                clientColor = ColorValue.INACTIVE;
                            }
                            Texts.text(clientText, clientModifier, clientColor, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                                    composer, 3120, 0, 65520);
                            // The label follows the user's connection state by ordinal: 0 shows
                            // Connecting, 2 shows Reconnecting, and 1 and 3 show the track's
                            // connected flag as true or false; any other ordinal throws, and
                            // reordering the enum constants would change these labels.
                            int ordinal = ((MemberConnectionState) user.memberConnectionState.getValue()).ordinal();
                            String connection;
                            switch (ordinal)
                            {
                            case 0:
                                connection = "Connecting";
                                break;

                            case 1:
                                connection = String.valueOf(mediatrack.connected);
                                break;

                            case 2:
                                connection = "Reconnecting";
                                break;

                            case 3:
                                connection = String.valueOf(mediatrack.connected);
                                break;

                            default:
                                throw new NoWhenBranchMatchedException();
                            }
                            String connectedText = StringConcat.concat("Connected: ", connection);
                            Modifier connectedModifier = PaddingHelpers.paddingEach(trackModifier, padding, 0.0F, 0.0F, 0.0F, 14);
                            long connectedColor;
                            // Only the exact text true is colored ACTIVE, so Connecting,
                            // Reconnecting and false all use INACTIVE.
                            if (Intrinsics.areEqual(connection, "true"))
                            {
                                ColorValue.Companion colorCompanion = ColorValue.Companion;
                                connectedColor = ColorValue.ACTIVE;
                            } else
                            {
                                ColorValue.Companion colorCompanion = ColorValue.Companion;
                                connectedColor = ColorValue.INACTIVE;
                            }
                            Texts.text(connectedText, connectedModifier, connectedColor, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                                    null, composer, 3120, 0, 65520);
                            trackIndex = trackNumber;
                        }
                        userIndex = userNumber;
                        continue;
                    }
                    // Closes the group opened for the non-empty list once the iterator is
                    // exhausted.
                    composer.endReplaceableGroup();
                    break;
                }
            } else
            {
                composer.startReplaceableGroup(-287272549);
                Texts.text("No Media tracks available", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        null, ((Typography) composer.consume(localTypography)).bodyStyle, composer, 6, 0, 32766);
                composer.endReplaceableGroup();
            }
            // Closes the three list groups, then the list node and the two groups opened before
            // it.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Bottom row; its groups and node mirror the columns and are closed before the outer
            // column's.
            composer.startReplaceableGroup(693286680);
            Modifier rowModifier = Modifier.Companion.INSTANCE;
            Arrangement rowArrangement = Arrangement.INSTANCE;
            // Row children are placed from the start edge and aligned to the top.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.Start, ((Alignment.Companion) null).Top, composer);
            composer.startReplaceableGroup(-1323940314);
            Density rowDensity = (Density) composer.consume(CompositionLocals.LocalDensity);
            LayoutDirection rowLayoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LocalLayoutDirection);
            ViewConfiguration rowViewConfiguration = (ViewConfiguration) composer.consume(CompositionLocals.LocalViewConfiguration);
            Objects.requireNonNull(ComposeUiNode.Companion);
            LayoutNode$Constructor rowConstructor = ComposeUiNode.Companion.Constructor;
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutMaterializer.materializerOf(rowModifier);
            if (!(composer.getApplier() instanceof Applier))
            {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting())
            {
                composer.createNode(rowConstructor);
            } else
            {
                composer.useNode();
            }
            composer.disableReusing();
            ComposeHelpers.updateNode(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy);
            ComposeHelpers.updateNode(composer, rowDensity, ComposeUiNode.Companion.SetDensity);
            ComposeHelpers.updateNode(composer, rowLayoutDirection, ComposeUiNode.Companion.SetLayoutDirection);
            SkippableUpdater rowUpdater = NodeUpdater.finish(composer, rowViewConfiguration, ComposeUiNode.Companion.SetViewConfiguration, composer);
            Integer rowZero = 0;
            ((ComposableLambdaImpl) (Object) rowMaterializer).invoke(rowUpdater, composer, rowZero);
            GroupStarter.startGroups(composer, 2058660585, -678309503, 1966845693);
            if ((1.0F > 0.0 ? 1 : 0) == 0)
            {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // A weighted spacer takes the row's free width and pushes the button to the end edge.
            LayoutWeightImpl weight = new LayoutWeightImpl(true);
            rowModifier.then(weight);
            ComposeHelpers.spacer(weight, composer, 0);
            ButtonColors buttonColors = ButtonDefaults.textButtonColors(composer);
            ComposableSingletons singletons = ComposableSingletons.INSTANCE;
            // Text button whose click runs onDismiss, labelled by
            // ComposableSingletons.buttonLabel; the caller's mask bits under 0xe are combined with
            // a fixed mask.
            Buttons.textButton(dismiss, null, false, null, null, null, null, buttonColors, null, (Function3) ComposableSingletons.buttonLabel, composer,
                    flags & 0xe | 0x30000000, 382);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Closes the three groups opened after the outer modifier, then the outer node and the
            // two groups that began the column.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
