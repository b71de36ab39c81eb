/*
 * Shows a test one question at a time inside a drawer layout. Whenever the view model's selected
 * question type changes, a matching question fragment is swapped into the question container. The
 * view model reached through getViewModel() supplies the question count, current number, selection
 * state and answer updates. The activity-scoped view models drive the toolbar, the content holder
 * and closing the screen, while the parent fragment's view model is told when to show the answer
 * preview. All wiring happens in onViewCreated, after onCreateView has inflated the binding that
 * the binding property reads back.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.showtime.viewer.R
import unnamed.DrawerLayoutBinding as FragmentDuringSessionTestQuestionsBinding
import unnamed.FillInBlankFragment.FACTORY as FillInBlanksQuestionFragment
import unnamed.TestSingleChoiceFragment.factory as MultipleChoiceQuestionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class DuringSessionTestQuestionsFragment : TrackedFragment() {
    val fragmentTag: String = "DuringSessionTestQuestionsFragment"

    override fun getAnalyticsName(): String = fragmentTag

    /**
     * Reads back the binding that onCreateView attached to the root view, so it is only usable
     * once the view exists; the !! throws if no binding is attached.
     */
    private val binding: FragmentDuringSessionTestQuestionsBinding by viewBinding {
        DataBindingUtil.getBinding<FragmentDuringSessionTestQuestionsBinding>(requireView())!!
    }
    private val testViewModel by activityViewModels<PresentationViewModel>()
    private val questionViewModel by activityViewModels<ConnectionStatusViewModel>()
    /**
     * Scoped to the parent fragment, so the value written to toDisplay here is seen by the parent
     * and its other children.
     */
    private val parentViewModel by viewModels<ParentViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Maps every update to a pair of (current question answered, all fields valid).
     */
    class MappedTestStateFlow(
        private val flowTopicStringFlow: Flow<Int>,
        private val fragment: DuringSessionTestQuestionsFragment
    ) : Flow<Pair<Boolean, Boolean>> {
        // Each Int from the upstream flow is wrapped by a collector that ignores the number itself
        // and recomputes both flags from the fragment's view model.
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
            flowTopicStringFlow.collect(
                MappedTestStateCollector(
                    collector,
                    fragment
                )
            )
        }

        // Reads the view model at every emit rather than caching it, so each pair reflects the
        // state at the moment of the update.
        private class MappedTestStateCollector(
            private val collector: FlowCollector<Pair<Boolean, Boolean>>,
            private val fragment: DuringSessionTestQuestionsFragment
        ) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                val isCurrentQuestionSelected: Boolean = fragment.getViewModel().isCurrentQuestionAnswered()
                val vm = fragment.getViewModel()
                // all is true when fields is empty, so a test with no fields counts as fully
                // filled.
                val areAllQuestionFilled = vm.fields.all { k ->
                    vm.fieldValidator.isValid(k)
                }
                collector.emit(Pair(isCurrentQuestionSelected, areAllQuestionFilled))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentDuringSessionTestQuestionsBinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered first, so this callback runs only while the drawer callback below is
        // disabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            testViewModel.closeTestScreen()
        }

        binding.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = getViewModel()
            contentHolder.run {
                viewModel = questionViewModel
            }

            toolbarBar.run {
                viewModel = testViewModel.targetClass?.let {
                    ViewModelProvider(requireActivity()).get(it as Class<ViewModel>) as? PublisherTopBarState
                }
            }

            // setup drawer layout and host----start---
            val drawerLayoutClass = drawerLayout
            // Added after the close-test callback, so while enabled it takes the back press and
            // closes the drawer instead of leaving the test.
            val drawerBackPressCallback =
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    drawerLayoutClass.closeDrawer(Gravity.RIGHT)
                }
            // Starts disabled, leaving back presses to the close-test callback; the callback and
            // the drawer are handed to QuestionsDrawerListener together.
            drawerBackPressCallback.isEnabled = false

            // Locked closed, so the drawer cannot be swiped open; it opens only through the
            // toolbar navigation click below.
            drawerLayoutClass.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerLayoutClass.addDrawerListener(
                QuestionsDrawerListener(
                    drawerLayoutClass,
                    drawerBackPressCallback
                )
            )

            imageView.setOnClickListener { drawerLayoutClass.closeDrawer(Gravity.RIGHT) }

            toolbar.setNavigationOnClickListener {
                drawerLayoutClass.openDrawer(
                    Gravity.RIGHT
                )
            }

            // setup drawer layout and host----end---

            labelView3.setOnClickListener {
                getViewModel().selectNextQuestion()
            }
            labelView4.setOnClickListener {
                getViewModel().selectPreviousQuestion()
            }

            // Both finish buttons open the preview of the answers.
            val questionSelectionListener = View.OnClickListener {
                parentViewModel.toDisplay.value = ToDisplay.Preview
            }

            labelView1.setOnClickListener(questionSelectionListener)
            labelView2.setOnClickListener(questionSelectionListener)

            // The count is read once, so the "/total" label does not follow later changes; for
            // example, 5 questions give "/5".
            val viewModelQuestionCount = getViewModel().getTotalQuestionCount()

            val questionCount = "/$viewModelQuestionCount"

            binding.labelView5.text = questionCount

            getViewModel().currentQuestionNumber.observe(viewLifecycleOwner) {
                questionNumberLabel.text = getString(R.string.question_number, it)
            }

            getViewModel().selectionState.observe(viewLifecycleOwner) {
                // When the state is 0, the 0 itself is assigned, which equals View.VISIBLE; null
                // or any other value hides the button.
                labelView3.visibility = if (it == null || it != 0) View.GONE else it
            }

            getViewModel().selectedQuestionType.observe(viewLifecycleOwner) { testQuestion ->
                root.hideKeyboard()
                // Logging failures are swallowed so that a logging error cannot stop the question
                // fragment from being swapped.
                if (DebugFlags.logEnabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            this@DuringSessionTestQuestionsFragment.javaClass.simpleName + ":" +
                                    System.identityHashCode(this@DuringSessionTestQuestionsFragment),
                            "selected question type: ${testQuestion}"
                        )
                    } catch (ex: Exception) {
                    }
                }
                // TRUE_FALSE reuses the choice fragment with the same true flag as SINGLE_CHOICE,
                // while MULTI_CHOICE passes false; a null type produces no fragment.
                val fragmentClass: TrackedFragment? = when (testQuestion) {
                    TestQuestionType.SINGLE_CHOICE -> {
                        AppGlobals.analytics.trackEvent(
                            "DuringSessionTest-SingleChoiceAttempt",
                            null
                        )
                        MultipleChoiceQuestionFragment.newInstance(
                            testUniqueId,
                            true
                        )
                    }
                    TestQuestionType.MULTI_CHOICE -> {
                        AppGlobals.analytics.trackEvent(
                            "DuringSessionTest-MultipleChoiceAttempt",
                            null
                        )
                        MultipleChoiceQuestionFragment.newInstance(
                            testUniqueId,
                            false
                        )
                    }
                    TestQuestionType.TRUE_FALSE -> {
                        AppGlobals.analytics.trackEvent(
                            "DuringSessionTest-TruOrFalseAttempt",
                            null
                        )
                        MultipleChoiceQuestionFragment.newInstance(
                            testUniqueId,
                            true
                        )
                    }
                    TestQuestionType.FILL_BLANKS -> {
                        AppGlobals.analytics.trackEvent(
                            "DuringSessionTest-FillInBlanksAttempt",
                            null
                        )
                        FillInBlanksQuestionFragment.newInstance(
                            testUniqueId,
                            false,
                            false
                        )
                    }
                    null -> null
                }
                // replace removes whichever question fragment is in the container before adding
                // the new one, which is tagged with its class name; when the type is null the
                // current fragment stays.
                fragmentClass?.let { fragment ->
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.questionFragmentContainer,
                            fragment,
                            fragment::class.java.name
                        ).commit()
                }
            }

            // distinctUntilChanged restyles the buttons only when one of the two flags changes,
            // and flowOn moves the validity checks upstream to Dispatchers.Default while onEach
            // still touches views in the collector's context.
            MappedTestStateFlow(
                getViewModel().answerUpdates, this@DuringSessionTestQuestionsFragment
            ).distinctUntilChanged().flowOn(Dispatchers.Default).onEach { pairValue ->
                val (isCurrentQuestionSelected, areAllQuestionFilled) = pairValue
                // The next button (labelView3) is filled once the current question is answered and
                // outlined in the theme colour otherwise.
                if (isCurrentQuestionSelected) {
                    labelView3.setBackgroundResource(R.drawable.test_button_filled)
                    labelView3.setTextColor(Color.WHITE)
                } else {
                    labelView3.setBackgroundResource(R.drawable.test_button_outline)
                    labelView3.setTextColor(
                        ThemeAttrResolver.resolveColorAttr(
                            R.attr.vm_scheme_color,
                            requireContext()
                        )
                    )
                }

                // The finish button (labelView1) is filled only when every field passes
                // fieldValidator.
                if (areAllQuestionFilled) {
                    labelView1.setBackgroundResource(R.drawable.test_button_filled)
                    labelView1.setTextColor(Color.WHITE)
                } else {
                    labelView1.setBackgroundResource(R.drawable.test_button_outline)
                    labelView1.setTextColor(
                        ThemeAttrResolver.resolveColorAttr(
                            R.attr.vm_scheme_color,
                            requireContext()
                        )
                    )
                }
            }.launchWhenStartedIn(viewLifecycleOwner)
        }
    }

    companion object
}
