/*
 * Shows a list of question-and-answer pairs in a RecyclerView, one row_summary_question row per
 * entry. The adapter keeps the caller's list reference as given, so getItemCount and
 * onBindViewHolder read it live. onBindViewHolder strips HTML from the question text through
 * AppUtils.stripHtml, while the answer is shown as it is.
 */
package com.selvivio.customer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.QuesAnsPOJO;

import app.helpers.AppUtils;

import java.util.ArrayList;

public class SummaryQuestionAdapter extends RecyclerView.Adapter<SummaryQuestionAdapter.Holder> {

    ArrayList<QuesAnsPOJO> questions;
    Context context;

    public SummaryQuestionAdapter(Context context, ArrayList<QuesAnsPOJO> questions) {
        this.context = context;
        this.questions = questions;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself; the inflater
        // uses the constructor's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.row_summary_question,parent,false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QuesAnsPOJO quesAns = questions.get(position);
        holder.tvQuestion.setText(AppUtils.stripHtml(quesAns.getQuesText()));
        holder.tvAns.setText(quesAns.getQuesAns());
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAns)
        TextView tvAns;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
