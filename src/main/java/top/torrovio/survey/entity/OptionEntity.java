/*
 * Models a questionnaire answer form: a result id and its questions, each with a type, a required
 * flag and options. The same objects carry both the form as received and the user's edits, because
 * select and answer are mutable fields on each option. OptionItem reports its type as the list
 * item type, so a multi-type list adapter can choose a layout per option.
 */
package top.torrovio.survey.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * 问卷题目及选项
 */
public class OptionEntity {

    private int resultId;
    private List<QuestionnaireItemVoList> questionnaireItemVoList;

    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public List<QuestionnaireItemVoList> getQuestionnaireItemVoList() {
        return questionnaireItemVoList;
    }

    public void setQuestionnaireItemVoList(List<QuestionnaireItemVoList> questionnaireItemVoList) {
        this.questionnaireItemVoList = questionnaireItemVoList;
    }

    public static class QuestionnaireItemVoList {
        private int itemId;
        private String title;
        // 1 单选，2 多选，3 填空
        private int type;
        // 1 必填
        private int required;
        // 填空题的答案（查看答卷时）
        private String textAnswer;
        /**
         * Declared as LinkedList rather than List, so callers must pass that concrete type.
         */
        private LinkedList<OptionItem> questionnaireOptionList;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * True only for type 2; single choice (1) and fill-in (3) both give false, so callers must
         * check type to tell those two apart.
         */
        public boolean isMultiple() {
            return type == 2;
        }

        /**
         * Returned raw, with no boolean helper like isMultiple, so callers compare it with 1
         * themselves.
         */
        public int getRequired() {
            return required;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public String getTextAnswer() {
            return textAnswer;
        }

        public void setTextAnswer(String textAnswer) {
            this.textAnswer = textAnswer;
        }

        public LinkedList<OptionItem> getQuestionnaireOptionList() {
            return questionnaireOptionList;
        }

        public void setQuestionnaireOptionList(LinkedList<OptionItem> questionnaireOptionList) {
            this.questionnaireOptionList = questionnaireOptionList;
        }
    }

    public static class OptionItem implements MultiItemEntity {
        private int optionId;
        private String title;
        private String image;
        // 1 选项，2 文本框
        private int type = 1;
        /**
         * Selection is stored on each option separately; nothing here clears the other options
         * when one is selected, so keeping single choice exclusive is up to the caller.
         */
        private boolean select;
        // 文本框的答案
        private String answer;

        /**
         * Returns type unchanged, so the adapter's view-type values are the option kinds 1 and 2
         * themselves; a new kind needs a layout for that number.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public int getOptionId() {
            return optionId;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
