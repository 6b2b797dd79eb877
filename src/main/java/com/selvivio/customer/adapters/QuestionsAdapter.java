/*
 * Shows a list of questions. According to its question type, each row shows a stepper, a panel of
 * three counters for men, women and any, a nested option list, or a free-text field. Answers live
 * in the QuesAnsPOJO objects of the shared questions list. The text watcher, the nested option
 * adapters and the plus and minus handlers all write there and then call notifyDataSetChanged, so
 * every row rebinds from the updated objects. getQuestions hands that same list back for reading
 * the answers. Handlers that hide the keyboard need the context to be an Activity.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.QuesAnsPOJO;
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.Holder> {

    Context context;
    /**
     * Shared with the caller; the handlers change answers inside these objects rather than
     * replacing the list.
     */
    private List<QuesAnsPOJO> questions;

    /**
     * Compared with Const.choiceOne to pick the stepper bounds in onMinusClicked and
     * onPlusClicked.
     */
    private String category;

    public QuestionsAdapter(Context context, List<QuesAnsPOJO> questions, String category) {
        this.context = context;
        this.questions = questions;
        this.category = category;
    }

    // Writes typed text back into the answer of the question at the current position
    private class PositionTextWatcher implements TextWatcher {
        /**
         * Index into questions that onTextChanged writes to; it is 0 until setPosition is called
         * from a text-type bind.
         */
        private int position;

        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            questions.get(position).setQuesAns(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_line)
        View vLine;

        @BindView(R.id.ll_outer)
        LinearLayout llOuter;

        @BindView(R.id.rv_options)
        RecyclerView rvOptions;

        @BindView(R.id.tv_question)
        TextView tvQuestion;

        @BindView(R.id.et_answer)
        EditText etAnswer;

        @BindView(R.id.iv_minus)
        ImageView ivMinus;

        @BindView(R.id.iv_plus)
        ImageView ivPlus;

        @BindView(R.id.tv_value)
        TextView tvValue;

        @BindView(R.id.ll_inc_dec)
        LinearLayout llIncDec;

        @BindView(R.id.ll_workers)
        LinearLayout llWorkers;

        @BindView(R.id.iv_man_minus)
        ImageView ivManMinus;

        @BindView(R.id.iv_man_plus)
        ImageView ivManPlus;

        @BindView(R.id.tv_man_value)
        TextView tvManValue;

        @BindView(R.id.iv_women_minus)
        ImageView ivWomenMinus;

        @BindView(R.id.iv_women_plus)
        ImageView ivWomenPlus;

        @BindView(R.id.tv_women_value)
        TextView tvWomenValue;

        @BindView(R.id.iv_any_minus)
        ImageView ivAnyMinus;

        @BindView(R.id.iv_any_plus)
        ImageView ivAnyPlus;

        @BindView(R.id.tv_any_value)
        TextView tvAnyValue;

        @BindView(R.id.iv_ques_image)
        ImageView ivQuesImage;

        /**
         * One watcher per holder, attached once in the constructor. onBindViewHolder moves it to a
         * new position instead of adding listeners, so a recycled row never writes to several
         * questions.
         */
        PositionTextWatcher textWatcher;

        public Holder(View view, PositionTextWatcher textWatcher) {
            super(view);
            ButterKnife.bind(this, view);
            this.textWatcher = textWatcher;
            etAnswer.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onBindViewHolder(final Holder holder, @SuppressLint("RecyclerView") final int position) {
        // Each branch below sets the visibility of all four answer sections, because a recycled
        // holder may still show the sections of the question it displayed before.
        final QuesAnsPOJO pojo = questions.get(position);
        holder.tvQuestion.setText(pojo.getQuesText());
        AppUtils.loadImage(context, Const.webrootUrl + pojo.getQuesImage(), holder.ivQuesImage, R.drawable.placeholder);
        // The divider is hidden only on the last row, e.g. at position 4 when there are 5
        // questions.
        holder.vLine.setVisibility(position == (questions.size() - 1) ? View.GONE : View.VISIBLE);
        holder.llOuter.setFocusable(true);
        holder.llOuter.setFocusableInTouchMode(true);
        holder.rvOptions.setLayoutManager(new LinearLayoutManager(context));

        if (pojo.getQuesType().equals(Const.incrementType)) {

            holder.llIncDec.setVisibility(View.VISIBLE);
            // The stepper shows the stored answer text; onMinusClicked and onPlusClicked read the
            // value back from tvValue.
            holder.tvValue.setText(questions.get(position).getQuesAns());
            holder.rvOptions.setVisibility(View.GONE);
            holder.etAnswer.setVisibility(View.GONE);
            holder.llWorkers.setVisibility(View.GONE);

        } else if (pojo.getQuesType().equals(Const.multipleIncrementType)) {

            // The answer holds the three counters in order, so it needs at least three entries or
            // get throws IndexOutOfBoundsException.
            ArrayList<String> values = AppUtils.splitCommaList(pojo.getQuesAns());
            holder.tvManValue.setText(values.get(0));
            holder.tvWomenValue.setText(values.get(1));
            holder.tvAnyValue.setText(values.get(2));

            holder.llIncDec.setVisibility(View.GONE);
            holder.rvOptions.setVisibility(View.GONE);
            holder.etAnswer.setVisibility(View.GONE);
            holder.llWorkers.setVisibility(View.VISIBLE);

        } else if (pojo.getQuesType().equals(Const.checkboxType)
                || pojo.getQuesType().equals(Const.independentType)) {
            holder.rvOptions.setVisibility(View.VISIBLE);
            holder.llIncDec.setVisibility(View.GONE);
            holder.etAnswer.setVisibility(View.GONE);
            holder.llWorkers.setVisibility(View.GONE);

            // Append the "other" option only once
            if (pojo.isHasOther() && !pojo.isAdded()) {

                // The flag is set because every notifyDataSetChanged rebinds this row; without it
                // each rebind would append another option with id "0".
                pojo.setAdded(true);
                List<RequestDetailPOJO.Option> optionsFinal = pojo.getOptionsList();
                optionsFinal.add(new RequestDetailPOJO.Option("0", pojo.getQuesID(), "\u0633\u0627\u06cc\u0631"));
                pojo.setOptionsList(optionsFinal);
            }

            // The nested adapter reports ids, answer text and cost together; onMultiAnswerChanged
            // stores all three on this question.
            holder.rvOptions.setAdapter(new QuesMultipleTypeAdapter(context, pojo.getOptionsList(),
                    pojo.getQuesAndIds(), pojo.getQuesAns(), pojo.getQuesCost(),
                    (p, quesAndIds, quesAns, quesCost) -> onMultiAnswerChanged(pojo, p, quesAndIds, quesAns, quesCost)));

        } else if (pojo.getQuesType().equals(Const.radioType)) {
            holder.rvOptions.setVisibility(View.VISIBLE);
            holder.llIncDec.setVisibility(View.GONE);
            holder.etAnswer.setVisibility(View.GONE);
            holder.llWorkers.setVisibility(View.GONE);

            // Append the "other" option only once
            if (pojo.isHasOther() && !pojo.isAdded()) {

                pojo.setAdded(true);
                List<RequestDetailPOJO.Option> optionsFinal = pojo.getOptionsList();
                optionsFinal.add(new RequestDetailPOJO.Option("0", pojo.getQuesID(), "\u0633\u0627\u06cc\u0631"));
                pojo.setOptionsList(optionsFinal);
            }

            // The current quesAndIds value is passed as the selected id, so the radio button whose
            // option id matches it starts checked.
            holder.rvOptions.setAdapter(new QuesSingleTypeAdapter(
                    context, pojo.getOptionsList(), pojo.getQuesAndIds(),
                    (p, quesAndIds) -> onSingleAnswerChanged(pojo, p, quesAndIds)));

        } else {
            holder.etAnswer.setVisibility(View.VISIBLE);
            // The position must be set before setText. setText fires onTextChanged, which writes
            // the text into the question at the watcher's stored position.
            holder.textWatcher.setPosition(holder.getAdapterPosition());
            holder.etAnswer.setText(pojo.getQuesAns());

            holder.llIncDec.setVisibility(View.GONE);
            holder.rvOptions.setVisibility(View.GONE);
            holder.llWorkers.setVisibility(View.GONE);
        }

        // Click listeners are set on every row whatever its type. The counter buttons capture the
        // bind-time position, while ivMinus and ivPlus capture the question object.
        holder.ivMinus.setOnClickListener(v -> onMinusClicked(holder, pojo, v));

        holder.ivPlus.setOnClickListener(v -> onPlusClicked(holder, pojo, v));

        holder.ivManPlus.setOnClickListener(v -> onManPlusClicked(position, v));

        holder.ivManMinus.setOnClickListener(v -> onManMinusClicked(position, v));

        holder.ivWomenPlus.setOnClickListener(v -> onWomenPlusClicked(position, v));

        holder.ivWomenMinus.setOnClickListener(v -> onWomenMinusClicked(position, v));

        holder.ivAnyPlus.setOnClickListener(v -> onAnyPlusClicked(position, v));

        holder.ivAnyMinus.setOnClickListener(v -> onAnyMinusClicked(position, v));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ques_row, parent, false);
        // Each holder gets its own watcher, whose position is assigned during binding.
        return new Holder(view, new PositionTextWatcher());
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public interface OptionSelectListener {

        /**
         * index is the option's position in the option list; quesAndIds is the selected option id.
         */
        void onSingleOptionChosen(int index, String quesAndIds);
    }

    public interface QuestionUpdateListener {
        void onQuestionUpdated(int position, String quesAndIds, String quesOption, String quesNumericalOption);
    }

    /**
     * Hides the keyboard, copies the three values reported by the nested adapter onto the
     * question, and rebinds every row so the new answer shows.
     */
    private void onMultiAnswerChanged(QuesAnsPOJO pojo, int position, String quesAndIds, String quesAns, String quesCost) {
        AppUtils.hideKeyboard(context, ((Activity) context).getCurrentFocus());
        pojo.setQuesAndIds(quesAndIds);
        pojo.setQuesAns(quesAns);
        pojo.setQuesCost(quesCost);
        notifyDataSetChanged();
    }

    private void onSingleAnswerChanged(QuesAnsPOJO pojo, int position, String quesAndIds) {
        AppUtils.hideKeyboard(context, ((Activity) context).getCurrentFocus());
        // position is the clicked option's index, so the answer text becomes that option's name.
        // For example, index 2 stores the third option's name, while quesAndIds keeps its id.
        pojo.setQuesAns(pojo.getOptionsList().get(position).name);
        pojo.setQuesAndIds(quesAndIds);
        notifyDataSetChanged();
    }

    private void onMinusClicked(Holder holder, QuesAnsPOJO pojo, View v) {
        AppUtils.hideKeyboard(context, ((Activity) context).getCurrentFocus());

        // Lower bound depends on the category and on the configured codes
        int minimum = category.equals(Const.choiceOne) ? Const.discountMonths : Const.altcode46.equals(Const.secondaryCode46) ? 0 : 1;

        // The current value is parsed from the displayed text, so a non-numeric answer makes
        // parseInt throw NumberFormatException.
        int quesAns = Integer.parseInt(holder.tvValue.getText().toString());
        if (quesAns > minimum) {
            pojo.setQuesAns((quesAns - 1) + "");
        }

        // Only the question object was changed above, so the row shows the new value only after
        // this rebind.
        notifyDataSetChanged();
    }

    private void onPlusClicked(Holder holder, QuesAnsPOJO pojo, View v) {
        AppUtils.hideKeyboard(context, ((Activity) context).getCurrentFocus());

        // The ceiling is Const.lastInvoice for choiceOne and 100 otherwise; at 100 a click leaves
        // the value at 100.
        int maximum = category.equals(Const.choiceOne) ? Const.lastInvoice : 100;

        int quesAns = Integer.parseInt(holder.tvValue.getText().toString());
        if (quesAns < maximum) {
            pojo.setQuesAns((quesAns + 1) + "");
        }

        notifyDataSetChanged();
    }

    private void onManPlusClicked(int position, View v) {

        adjustCounter(0, position,true);
    }

    private void onManMinusClicked(int position, View v) {

        adjustCounter(0, position,false);
    }

    private void onWomenPlusClicked(int position, View v) {

        adjustCounter(1, position,true);
    }

    private void onWomenMinusClicked(int position, View v) {

        adjustCounter(1, position,false);
    }

    private void onAnyPlusClicked(int position, View v) {

        adjustCounter(2, position,true);
    }

    private void onAnyMinusClicked(int position, View v) {

        adjustCounter(2, position,false);
    }

    // The answer holds the men, women and any counters; index selects one of them
    private void adjustCounter(int index, int position, boolean add) {
        // The answer is split, one entry is changed and the entries are joined back; e.g. entries
        // 2, 0, 1 with index 0 and add become 3, 0, 1.
        ArrayList<String> values = AppUtils.splitCommaList(questions.get(position).getQuesAns());

        if (add) {

            values.set(index, (Integer.parseInt(values.get(index)) + 1) + "");

        } else {

            // A decrement is applied only if the result stays at zero or above, so entries 2, 0, 1
            // with index 1 and subtract stay unchanged.
            int result = Integer.parseInt(values.get(index)) - 1;

            if (result >= 0) {

                values.set(index, (Integer.parseInt(values.get(index)) - 1) + "");
            }
        }

        // The joined string replaces the whole answer, and notifyDataSetChanged rebinds so the
        // three counters redisplay from it.
        String quesAns = AppUtils.join(values);
        questions.get(position).setQuesAns(quesAns);

        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter edits, so callers read the answers as last changed.
     */
    public List<QuesAnsPOJO> getQuestions() {
        return questions;
    }
}
