/*
 * Drives the questionnaire screens end to end: each test logs in, opens SurveyMainActivity through
 * the router, waits for the page to load, then reads the fragment on top, its recycler items and
 * its visible texts. Answers reach the test server either through the UI or straight through
 * SurveyApi in answerFirst, so a test can start from an already answered questionnaire. The
 * assertions check what the server recorded and how the list, the intro rows and the read-only
 * details change once an answer exists.
 */
package top.torrovio.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.survey.api.SurveyApi;
import top.torrovio.survey.entity.OptionEntity;
import top.torrovio.survey.entity.SurveyEntity;
import top.torrovio.survey.entity.TipBean;
import top.torrovio.survey.subfragment.AnswerFragment;
import top.torrovio.survey.subfragment.AnswerFragmentDetailsFragment;
import top.torrovio.survey.subfragment.HomeFragment;
import top.torrovio.survey.subfragment.TipAnswerFragment;

/** Questionnaires: the list, a questionnaire's communities, answering it, the submitted answers. */
public class SurveyTest extends AppTestBase {

    /**
     * Runs before every test, so each one starts as account 1 with community 1, 阳光花园, chosen and
     * the is_bind preference set to true.
     */
    @Before
    public void loginInSunshineGarden() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        PreferencesManager.putObject("is_bind", true);
    }

    /**
     * The extras pick the first page. With an empty fragment name the tests find HomeFragment on
     * top, and with "TipAnswerFragment" plus an id they find that questionnaire's intro. isMine 1
     * limits the list to answered questionnaires. The one-second idle lets the page load before
     * the caller reads it.
     */
    private SurveyMainActivity open(String fragment, int id, int isMine) throws Exception {
        ARouter.getInstance().build("/survey/SurveyMainActivity").withString("fragment", fragment).withInt("id", id).withInt("isMine", isMine).navigation();
        SurveyMainActivity activity = next();
        idle(1000);
        return activity;
    }

    /** Questionnaire 1 answered in the community through the API: 满意, 安保 + 维修, no text. */
    private int answerFirst(int communityId) {
        // Each answer is a map of itemId and optionIdList: item 11 gets option 111, item 12 gets
        // options 121 and 123, and item 13 gets no answer.
        Map<String, Object> single = new HashMap<>();
        single.put("itemId", 11);
        single.put("optionIdList", Arrays.asList(111));
        Map<String, Object> multiple = new HashMap<>();
        multiple.put("itemId", 12);
        multiple.put("optionIdList", Arrays.asList(121, 123));
        // blockingFirst waits for the response, so the answer is stored before the test goes on.
        // The code is 200 when the answer is accepted and 400 when the same questionnaire is sent
        // again in the same community.
        return NetWorkManager.getInstance().getApiService(SurveyApi.class).submitSurvey(ParamsBuilder.builder()
                .put("communityId", communityId).put("questionnaireId", 1).put("resultId", 1)
                .put("questionnaireItemDtoList", Arrays.asList(single, multiple)).buildBody()).blockingFirst().getCode();
    }

    /**
     * Searches from the root view so that views outside the fragment's own layout, such as the
     * page counter and the next button, are found too.
     */
    private static TextView bottom(AnswerFragment answer, int id) {
        return answer.getView().getRootView().findViewById(id);
    }

    @Test
    public void listShowsTheCommunitysQuestionnairesByStatus() throws Exception {
        HomeFragment home = top(open("", 0, 0));
        List<SurveyEntity> cards = new RecyclerAdapterView(home.mBinding.recycleView).items();
        assertEquals(3, cards.size());
        assertEquals("物业服务满意度调查", cards.get(0).getTitle());
        assertEquals(0, cards.get(0).getStatus());
        assertEquals("未开始", cards.get(1).getStatusName());
        assertTrue(cards.get(2).isEndStatus());
        assertTrue(texts(new RecyclerAdapterView(home.mBinding.recycleView).view(2)).contains("已结束"));

        // Answers in community 2 while community 1 is chosen. The isMine list then holds only that
        // questionnaire and labels it 翠湖小区, the community the answer was given in.
        assertEquals(200, answerFirst(2));
        home = top(open("", 0, 1));
        cards = new RecyclerAdapterView(home.mBinding.recycleView).items();
        assertEquals(1, cards.size());
        assertEquals("翠湖小区", cards.get(0).getCommunityName());
    }

    @Test
    public void introShowsARowPerCommunity() throws Exception {
        SurveyMainActivity activity = open("", 0, 0);
        HomeFragment home = top(activity);
        new RecyclerAdapterView(home.mBinding.recycleView).click(0);
        idle(1000);
        TipAnswerFragment tip = top(activity);
        RecyclerAdapterView rows = new RecyclerAdapterView(tip.mBinding.recycleView);
        // One row per community of the questionnaire; none is answered yet, so the first row
        // offers 开始问卷.
        assertEquals(2, rows.items().size());
        assertTrue(texts(rows.view(0)).contains("开始问卷"));
        assertTrue(texts(tip.getView()).contains("积分奖励：10积分"));

        // After an answer in community 1, only that community's row switches to 查看问卷, and the
        // other row still starts the questionnaire.
        assertEquals(200, answerFirst(1));
        tip = top(open("TipAnswerFragment", 1, 0));
        rows = new RecyclerAdapterView(tip.mBinding.recycleView);
        assertEquals("阳光花园", rows.<TipBean.InfoItemList>items().get(0).getCommunityName());
        assertTrue(texts(rows.view(0)).contains("查看问卷"));
        assertTrue(texts(rows.view(1)).contains("开始问卷"));
    }

    @Test
    public void answerPageByPageEarnsThePointsAndMarksTheCard() throws Exception {
        SurveyMainActivity activity = open("", 0, 0);
        HomeFragment home = top(activity);
        RecyclerAdapterView cards = new RecyclerAdapterView(home.mBinding.recycleView);
        cards.click(0);
        idle(1000);
        TipAnswerFragment tip = top(activity);
        click(new RecyclerAdapterView(tip.mBinding.recycleView).view(0).findViewById(R.id.survey_start));
        idle(1000);
        AnswerFragment answer = top(activity);
        RecyclerAdapterView options = new RecyclerAdapterView(answer.mBinding.recycleView);
        assertEquals("1/3", bottom(answer, R.id.survey_title).getText().toString());

        // Next with nothing chosen shows the 请选择答案 toast and stays on page 1/3.
        click(bottom(answer, R.id.survey_next));
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", bottom(answer, R.id.survey_title).getText().toString());

        options.click(1);
        click(bottom(answer, R.id.survey_next));
        // Page 2 is multiple choice: rows 0 and 2 become option ids 121 and 123, as the assertion
        // on item 12 shows.
        options.click(0);
        options.click(2);
        click(bottom(answer, R.id.survey_next));
        assertEquals("3/3", bottom(answer, R.id.survey_title).getText().toString());
        ((EditText) options.view(0).findViewById(R.id.survey_option_text_edit)).setText("多种树");
        click(bottom(answer, R.id.survey_next));
        idle(1000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功，恭喜您获得10积分"));
        assertEquals(10, server.survey.results.get(0).get("point").getAsInt());
        assertEquals("[121,123]", server.survey.results.get(0).getAsJsonObject("answers").get("12").toString());
        assertEquals("多种树", server.survey.results.get(0).getAsJsonObject("answers").get("13").getAsString());

        // The longer idle lets the activity return from the answer page to the intro, whose first
        // row then reads 查看问卷.
        idle(3000);
        tip = top(activity);
        assertTrue(texts(new RecyclerAdapterView(tip.mBinding.recycleView).view(0)).contains("查看问卷"));
        activity.onBackPressedSupport();
        idle(1000);
        // Back on the list, the first card's status has moved from 0 to 1 after the submission.
        assertEquals(1, cards.<SurveyEntity>items().get(0).getStatus());
    }

    @Test
    public void submittedAnswersAreShownReadOnly() throws Exception {
        assertEquals(200, answerFirst(1));
        SurveyMainActivity activity = open("TipAnswerFragment", 1, 0);
        TipAnswerFragment tip = top(activity);
        click(new RecyclerAdapterView(tip.mBinding.recycleView).view(0).findViewById(R.id.survey_start));
        idle(1000);
        AnswerFragmentDetailsFragment details = top(activity);
        List<OptionEntity.QuestionnaireItemVoList> items = new RecyclerAdapterView(details.mBinding.recycleView).items();
        assertEquals(3, items.size());
        // The read-only details mark the options answerFirst sent: option 0 of item 11 (id 111)
        // and option 2 of item 12 (id 123).
        assertTrue(items.get(0).getQuestionnaireOptionList().get(0).isSelect());
        assertTrue(items.get(1).getQuestionnaireOptionList().get(2).isSelect());
        // A second submission of the same questionnaire in the same community is refused with 400.
        assertEquals(400, answerFirst(1));
    }
}
