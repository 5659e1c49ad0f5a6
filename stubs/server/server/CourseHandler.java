package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import server.DrivingServer.Call;
import server.DrivingServer.Refusal;
import server.Store.User;

/**
 * Endpoints of the course part of the server stand-in ("/driving-course/"): the core course
 * (lessons, their questions, the graded test, records and certificates), make-up courses, the
 * weekly videos, traffic regulations and traffic signs. Content comes from stubs/server/course.json;
 * what each user learns, answers and collects is kept in the store's tables, one row per user and
 * item. Answers are graded by the answers in course.json, never by what the app says.
 */
final class CourseHandler {

    private CourseHandler() {
    }

    static void register(DrivingServer s) {
        JsonObject data = readData();
        // core course
        s.route("api/coreCourse/coreCourseList", call -> lessonPage(call, data, all(data, "lessons")));
        s.route("api/coreCourse/suppCourseList", call -> suppCourses(call, data));
        s.route("api/coreCourse/suppDetail", call -> lessonPage(call, data, suppLessons(data, call.integer(0, "suppId"))));
        s.route("api/coreCourse/saveRecord", call -> {
            mark(call, "course.lesson", String.valueOf(call.integer(0, "courseId")), call.integer(1, "status"));
            return true;
        });
        s.route("api/categoryInfo/categoryList", call -> categories(call, data, false));
        s.route("api/categoryInfo/unLearn", call -> categories(call, data, true));
        s.route("api/course/detail", call -> lessonDetail(call, data));
        s.route("api/course/answer", call -> lessonAnswer(call, data));
        s.route("api/course/checkCourse", call -> allLearned(call, data));
        s.route("api/questions/list", call -> testQuestions(call, data));
        s.route("api/questions/answer", call -> gradeTest(call, data));
        s.route("api/questions/result", call -> {
            JsonObject list = new JsonObject();
            list.add("details", rows(call, "course.test", r -> true));
            return list;
        });
        s.route("api/categoryInfo/createCertificate", CourseHandler::createCertificate);
        s.route("api/categoryInfo/certificateList", call -> page(call, rows(call, "course.certificate", r -> true)));
        // weekly videos
        s.route("api/app/peakSecureVideo/getCourseIndex", call -> data.get("courseHome"));
        s.route("api/app/peakSecureVideo/getIndex", call -> weekColumns(call, data));
        s.route("api/app/peakSecureVideo/getVideo", call -> page(call, weekVideos(call, data, false)));
        s.route("api/app/peakSecureVideo/getLearnVideo", call -> page(call, weekVideos(call, data, true)));
        for (JsonElement column : data.getAsJsonArray("accidentHome")) {
            for (JsonElement video : column.getAsJsonObject().getAsJsonArray("videoDTOS")) {
                String id = str(video, "id");
                s.route("api/app/peakVideoRecord/learningStart/" + id, call -> video(call, id, 0));
                s.route("api/app/peakVideoRecord/learningComplete/" + id, call -> video(call, id, 1));
            }
        }
        // traffic regulations
        s.route("api/app/peakTrafficRegulation/getIndex", call -> regulationIndex(call, data));
        s.route("api/app/peakTrafficRegulation/saveRecord", call -> saveRegulationAnswer(call, data));
        for (JsonElement type : data.getAsJsonArray("regulationTypes")) {
            String id = str(type, "id");
            s.route("api/app/peakTrafficRegulation/getRegulationByType/" + id, call -> regulations(call, data, id));
        }
        // traffic signs
        s.route("api/app/peakTrafficSign/getIndex", call -> signTypes(call, data, r -> true));
        s.route("api/app/peakTrafficSign/getSignByType", call -> signsOfType(call, data));
        s.route("api/app/peakTrafficSign/getCollectSign", call -> signTypes(call, data, r -> has(call, "sign.collect", str(r, "id"))));
        s.route("api/app/peakTrafficSign/getTrafficQuestion", call -> {
            call.user();
            return data.get("signQuestions");
        });
        s.route("api/app/peakTrafficSign/saveQuestionRecord", call -> saveSignAnswer(call, data));
        s.route("api/app/peakTrafficSign/getQuestionRecords", call -> signErrors(call, data));
        for (JsonElement sign : data.getAsJsonArray("signs")) {
            String id = str(sign, "id");
            s.route("api/app/peakTrafficSign/saveLearningRecord/" + id, call -> mark(call, "sign.learn", id, 1));
            s.route("api/app/peakTrafficSign/saveCollectRecord/" + id, call -> mark(call, "sign.collect", id, 1));
            s.route("api/app/peakTrafficSign/cancelCollect/" + id, call -> unmark(call, "sign.collect", id));
        }
    }

    /** stubs/server/course.json, found from the working directory or one of its parents. */
    private static JsonObject readData() {
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path file = dir.resolve("stubs/server/course.json");
            if (Files.exists(file)) {
                try {
                    return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            dir = dir.getParent();
        }
        throw new IllegalStateException("stubs/server/course.json not found");
    }

    // ---- the user's rows: {userId, item, status} in a named table ----

    private static List<JsonObject> table(Call call, String name) {
        return call.server.store.table(name);
    }

    private static JsonObject row(Call call, String name, String item) throws Refusal {
        int userId = call.user().id;
        synchronized (call.server.store) {
            for (JsonObject row : table(call, name)) {
                if (row.get("userId").getAsInt() == userId && item.equals(str(row, "item"))) return row;
            }
        }
        return null;
    }

    private static int status(Call call, String name, String item) throws Refusal {
        JsonObject row = row(call, name, item);
        return row == null ? 0 : row.get("status").getAsInt();
    }

    private static boolean has(Call call, String name, String item) {
        try {
            return row(call, name, item) != null;
        } catch (Refusal refusal) {
            return false;
        }
    }

    private static Object mark(Call call, String name, String item, int status) throws Refusal {
        JsonObject row = row(call, name, item);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", call.user().id);
            row.addProperty("item", item);
            synchronized (call.server.store) {
                table(call, name).add(row);
            }
        }
        row.addProperty("status", status);
        return true;
    }

    private static Object unmark(Call call, String name, String item) throws Refusal {
        JsonObject row = row(call, name, item);
        if (row == null) throw new Refusal("尚未收藏");
        synchronized (call.server.store) {
            table(call, name).remove(row);
        }
        return true;
    }

    /** The user's whole records kept in a table (tests, certificates), newest first. */
    private static JsonArray rows(Call call, String name, Predicate<JsonObject> which) throws Refusal {
        int userId = call.user().id;
        JsonArray out = new JsonArray();
        synchronized (call.server.store) {
            List<JsonObject> rows = table(call, name);
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = rows.get(i);
                if (row.get("userId").getAsInt() == userId && which.test(row)) out.add(row.get("record"));
            }
        }
        return out;
    }

    private static void keep(Call call, String name, JsonObject record) throws Refusal {
        JsonObject row = new JsonObject();
        row.addProperty("userId", call.user().id);
        row.add("record", record);
        synchronized (call.server.store) {
            table(call, name).add(row);
        }
    }

    // ---- core course ----

    private static List<JsonObject> all(JsonObject data, String key) {
        List<JsonObject> out = new ArrayList<>();
        data.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject lesson(JsonObject data, int id) throws Refusal {
        for (JsonObject lesson : all(data, "lessons")) {
            if (lesson.get("id").getAsInt() == id) return lesson;
        }
        throw new Refusal("课程不存在");
    }

    private static List<JsonObject> suppLessons(JsonObject data, int suppId) throws Refusal {
        for (JsonObject supp : all(data, "suppCourses")) {
            if (supp.get("suppId").getAsInt() != suppId) continue;
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : supp.getAsJsonArray("lessons")) out.add(lesson(data, id.getAsInt()));
            return out;
        }
        throw new Refusal("补课不存在");
    }

    /** A lesson as the lists show it, with the user's status (1 learning, 2 learned). */
    private static JsonObject lessonRow(Call call, JsonObject lesson) throws Refusal {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "courseName", "imgUrl", "videoUrl", "type"}) row.add(key, lesson.get(key));
        int status = status(call, "course.lesson", str(lesson, "id"));
        if (status != 0) row.addProperty("status", status);
        return row;
    }

    /** {records, total}: the page asked for (homeFlg 1 = the first pageSize only). */
    private static JsonObject lessonPage(Call call, JsonObject data, List<JsonObject> lessons) throws Refusal {
        JsonArray rows = new JsonArray();
        for (JsonObject lesson : lessons) rows.add(lessonRow(call, lesson));
        return page(call, rows);
    }

    private static JsonObject page(Call call, JsonArray rows) {
        int pageSize = Math.max(1, call.integer(20, "pageSize"));
        int page = Math.max(1, call.integer(1, "page"));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * pageSize; i < rows.size() && i < page * pageSize; i++) records.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("total", rows.size());
        return out;
    }

    private static JsonArray suppCourses(Call call, JsonObject data) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject supp : all(data, "suppCourses")) {
            JsonObject course = new JsonObject();
            course.add("id", supp.get("suppId"));
            course.add("suppId", supp.get("suppId"));
            course.add("suppName", supp.get("suppName"));
            JsonArray record = new JsonArray();
            for (JsonObject lesson : suppLessons(data, supp.get("suppId").getAsInt())) record.add(lessonRow(call, lesson));
            course.add("record", record);
            out.add(course);
        }
        return out;
    }

    /** The categories of a type (0 = all); unlearned: only those with a lesson not yet learned. */
    private static JsonObject categories(Call call, JsonObject data, boolean unlearned) throws Refusal {
        int type = call.integer(0, "type");
        JsonArray list = new JsonArray();
        for (JsonObject category : all(data, "categories")) {
            if (type != 0 && category.get("type").getAsInt() != type) continue;
            boolean open = false;
            for (JsonElement lesson : category.getAsJsonArray("detailList")) {
                open |= status(call, "course.lesson", str(lesson, "id")) != 2;
            }
            if (!unlearned || open) list.add(category);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** A lesson for its screen: its media and its question, without the answer. */
    private static JsonObject lessonDetail(Call call, JsonObject data) throws Refusal {
        call.user();
        JsonObject lesson = lesson(data, call.integer(0, "id"));
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"id", "categoryId", "mediaType", "videoUrl"}) detail.add(key, lesson.get(key));
        JsonObject question = lesson.getAsJsonObject("courseQuestion").deepCopy();
        question.remove("answer");
        detail.add("courseQuestion", question);
        return detail;
    }

    /** Grades a lesson's question; a right answer marks the lesson learned. */
    private static boolean lessonAnswer(Call call, JsonObject data) throws Refusal {
        int questionId = call.integer(0, "quId");
        for (JsonObject lesson : all(data, "lessons")) {
            JsonObject question = lesson.getAsJsonObject("courseQuestion");
            if (question.get("id").getAsInt() != questionId) continue;
            Set<String> answer = strings(question.getAsJsonArray("answer"));
            JsonElement given = call.params.get("userQuOption");
            boolean right = given != null && given.isJsonArray() && strings(given.getAsJsonArray()).equals(answer);
            mark(call, "course.lesson", str(lesson, "id"), right ? 2 : 1);
            return right;
        }
        throw new Refusal("题目不存在");
    }

    /** The test may be taken once every core lesson is learned. */
    private static boolean allLearned(Call call, JsonObject data) throws Refusal {
        for (JsonObject lesson : all(data, "lessons")) {
            if (status(call, "course.lesson", str(lesson, "id")) != 2) return false;
        }
        return true;
    }

    private static JsonObject testQuestions(Call call, JsonObject data) throws Refusal {
        call.user();
        JsonArray list = new JsonArray();
        for (JsonObject question : all(data, "questions")) {
            JsonObject copy = question.deepCopy();
            copy.getAsJsonArray("optionList").forEach(o -> o.getAsJsonObject().remove("correct"));
            list.add(copy);
        }
        JsonObject out = new JsonObject();
        out.add("questionsList", list);
        return out;
    }

    /**
     * Grades a test: the answers come as a JSON list of {quId, optionId[]}; a question is right
     * when the chosen options are exactly its correct ones. The score is the share right out of
     * 100; the record is kept and the test passes at passScore.
     */
    private static JsonObject gradeTest(Call call, JsonObject data) throws Refusal {
        call.user();
        JsonElement body = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8).trim());
        if (!body.isJsonArray()) throw new Refusal("答案格式错误");
        List<JsonObject> questions = all(data, "questions");
        JsonArray details = new JsonArray();
        int right = 0;
        for (JsonObject question : questions) {
            Set<String> correct = new HashSet<>();
            List<String> correctLetters = new ArrayList<>();
            for (JsonElement option : question.getAsJsonArray("optionList")) {
                if (option.getAsJsonObject().get("correct").getAsInt() == 1) {
                    correct.add(str(option, "id"));
                    correctLetters.add(str(option, "quOption"));
                }
            }
            Set<String> chosen = new HashSet<>();
            for (JsonElement answer : body.getAsJsonArray()) {
                JsonObject a = answer.getAsJsonObject();
                if (a.has("quId") && a.get("quId").getAsInt() == question.get("id").getAsInt() && a.get("optionId") != null && a.get("optionId").isJsonArray()) {
                    chosen = strings(a.getAsJsonArray("optionId"));
                }
            }
            List<String> chosenLetters = new ArrayList<>();
            for (JsonElement option : question.getAsJsonArray("optionList")) {
                if (chosen.contains(str(option, "id"))) chosenLetters.add(str(option, "quOption"));
            }
            if (chosen.equals(correct)) right++;
            JsonObject detail = new JsonObject();
            detail.add("questionsDTO", question);
            detail.addProperty("quOpt", String.join(",", correctLetters));
            detail.addProperty("userOpt", String.join(",", chosenLetters));
            details.add(detail);
        }
        double score = questions.isEmpty() ? 0 : right * 100.0 / questions.size();
        JsonObject record = new JsonObject();
        record.addProperty("id", call.server.store.nextId());
        record.addProperty("totalScore", score);
        record.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        record.addProperty("answerRightCount", right);
        record.addProperty("answerWrongCount", questions.size() - right);
        record.add("resultDetails", details);
        keep(call, "course.test", record);
        JsonObject result = new JsonObject();
        result.addProperty("pass", score >= data.get("passScore").getAsDouble());
        result.addProperty("totalScore", score);
        result.add("record", record);
        return result;
    }

    /** A certificate is made only for a user with a passed test. */
    private static Object createCertificate(Call call) throws Refusal {
        User user = call.user();
        JsonObject data = readData();
        if (rows(call, "course.test", r -> r.getAsJsonObject("record").get("totalScore").getAsDouble()
                >= data.get("passScore").getAsDouble()).isEmpty()) {
            throw new Refusal("考试未通过，无法生成证书");
        }
        JsonObject certificate = new JsonObject();
        int id = call.server.store.nextId();
        certificate.addProperty("id", id);
        String name = call.str("nickName");
        certificate.addProperty("nickName", name != null ? name : user.nickName);
        certificate.addProperty("imgUrl", "course/certificate/" + id + ".png");
        certificate.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        keep(call, "course.certificate", certificate);
        return id;
    }

    // ---- weekly videos ----

    private static JsonArray weekColumns(Call call, JsonObject data) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject column : all(data, "accidentHome")) {
            JsonObject copy = column.deepCopy();
            for (JsonElement video : copy.getAsJsonArray("videoDTOS")) withVideoStatus(call, video.getAsJsonObject());
            out.add(copy);
        }
        return out;
    }

    private static void withVideoStatus(Call call, JsonObject video) throws Refusal {
        JsonObject row = row(call, "course.video", str(video, "id"));
        if (row != null) video.add("status", row.get("status"));
    }

    /** The videos of the column given as search (all columns without it); learned: only those learned. */
    private static JsonArray weekVideos(Call call, JsonObject data, boolean learned) throws Refusal {
        String search = call.str("search");
        JsonArray out = new JsonArray();
        for (JsonObject column : all(data, "accidentHome")) {
            if (search != null && !search.equals(str(column, "id"))) continue;
            for (JsonElement video : column.getAsJsonArray("videoDTOS")) {
                JsonObject copy = video.getAsJsonObject().deepCopy();
                withVideoStatus(call, copy);
                if (!learned || (copy.has("status") && copy.get("status").getAsInt() == 1)) out.add(copy);
            }
        }
        return out;
    }

    /** Start keeps status 0 (learning) unless learned already; complete sets 1 (learned). */
    private static String video(Call call, String id, int status) throws Refusal {
        if (status == 1 || row(call, "course.video", id) == null) mark(call, "course.video", id, status);
        return id;
    }

    // ---- traffic regulations ----

    private static JsonArray regulationIndex(Call call, JsonObject data) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject type : all(data, "regulationTypes")) {
            int count = 0;
            int answered = 0;
            int right = 0;
            for (JsonObject regulation : all(data, "regulations")) {
                if (!str(regulation, "typeId").equals(str(type, "id"))) continue;
                count++;
                JsonObject row = row(call, "regulation.answer", str(regulation, "id"));
                if (row != null) {
                    answered++;
                    right += row.get("status").getAsInt();
                }
            }
            JsonObject item = type.deepCopy();
            item.addProperty("questionNum", count);
            item.addProperty("answerNum", answered);
            item.addProperty("rightRate", answered == 0 ? 0.0 : right * 1.0 / answered);
            out.add(item);
        }
        return out;
    }

    private static JsonArray regulations(Call call, JsonObject data, String typeId) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject regulation : all(data, "regulations")) {
            if (!str(regulation, "typeId").equals(typeId)) continue;
            JsonObject copy = regulation.deepCopy();
            copy.getAsJsonArray("optionDTOS").forEach(o -> o.getAsJsonObject().add("trafficRegulationId", regulation.get("id")));
            JsonObject row = row(call, "regulation.answer", str(regulation, "id"));
            if (row != null) copy.add("everIsRight", row.get("status"));
            out.add(copy);
        }
        return out;
    }

    /** Keeps the user's last answer to a regulation, right or wrong by the data (status 1 or 0). */
    private static boolean saveRegulationAnswer(Call call, JsonObject data) throws Refusal {
        String regulationId = call.str("trafficRegulationId");
        String optionId = call.str("regulationOptionId");
        for (JsonObject regulation : all(data, "regulations")) {
            if (!str(regulation, "id").equals(regulationId)) continue;
            for (JsonElement option : regulation.getAsJsonArray("optionDTOS")) {
                if (str(option, "id").equals(optionId)) {
                    boolean right = option.getAsJsonObject().get("isRight").getAsInt() == 1;
                    mark(call, "regulation.answer", regulationId, right ? 1 : 0);
                    return right;
                }
            }
            throw new Refusal("选项不存在");
        }
        throw new Refusal("题目不存在");
    }

    // ---- traffic signs ----

    private static JsonObject sign(Call call, JsonObject sign) throws Refusal {
        JsonObject copy = sign.deepCopy();
        copy.addProperty("isLearning", status(call, "sign.learn", str(sign, "id")));
        copy.addProperty("isCollect", has(call, "sign.collect", str(sign, "id")) ? 1 : 0);
        return copy;
    }

    /** The sign types with their signs that pass the filter; types left empty are not listed. */
    private static JsonArray signTypes(Call call, JsonObject data, Predicate<JsonObject> which) throws Refusal {
        call.user();
        JsonArray out = new JsonArray();
        for (JsonObject type : all(data, "signTypes")) {
            JsonArray list = new JsonArray();
            int learned = 0;
            int count = 0;
            for (JsonObject sign : all(data, "signs")) {
                if (!str(sign, "typeId").equals(str(type, "typeId"))) continue;
                count++;
                learned += status(call, "sign.learn", str(sign, "id"));
                if (which.test(sign)) list.add(sign(call, sign));
            }
            if (list.isEmpty()) continue;
            JsonObject item = type.deepCopy();
            item.addProperty("num", count);
            item.addProperty("rate", count == 0 ? 0f : learned * 1f / count);
            item.add("list", list);
            out.add(item);
        }
        return out;
    }

    /** The signs of a type; isLearning given: only those learned (1) or not yet (0). */
    private static JsonArray signsOfType(Call call, JsonObject data) throws Refusal {
        call.user();
        String typeId = call.str("typeId");
        String learning = call.str("isLearning");
        JsonArray out = new JsonArray();
        for (JsonObject sign : all(data, "signs")) {
            if (typeId != null && !typeId.equals(str(sign, "typeId"))) continue;
            JsonObject item = sign(call, sign);
            if (learning != null && !learning.equals(str(item, "isLearning"))) continue;
            out.add(item);
        }
        return out;
    }

    /** Grades a sign answer by the data; a wrong one joins the user's error list, a right one leaves it. */
    private static boolean saveSignAnswer(Call call, JsonObject data) throws Refusal {
        String questionId = call.str("questionId");
        String optionId = call.str("id");
        for (JsonObject question : all(data, "signQuestions")) {
            if (!str(question, "questionId").equals(questionId)) continue;
            for (JsonElement option : question.getAsJsonArray("options")) {
                if (!str(option, "id").equals(optionId)) continue;
                boolean right = option.getAsJsonObject().get("isRight").getAsInt() == 1;
                if (right) {
                    if (has(call, "sign.wrong", questionId)) unmark(call, "sign.wrong", questionId);
                } else {
                    mark(call, "sign.wrong", questionId, 1);
                }
                return right;
            }
            throw new Refusal("选项不存在");
        }
        throw new Refusal("题目不存在");
    }

    private static final String[] QUESTION_TYPES = {"", "判断题", "单选题", "多选题"};

    /** The questions answered wrong, grouped by question type. */
    private static JsonArray signErrors(Call call, JsonObject data) throws Refusal {
        JsonArray out = new JsonArray();
        for (int type = 1; type < QUESTION_TYPES.length; type++) {
            JsonArray list = new JsonArray();
            for (JsonObject question : all(data, "signQuestions")) {
                if (question.get("questionType").getAsInt() == type && has(call, "sign.wrong", str(question, "questionId"))) {
                    list.add(question);
                }
            }
            if (list.isEmpty()) continue;
            JsonObject group = new JsonObject();
            group.addProperty("questionType", QUESTION_TYPES[type]);
            group.add("list", list);
            out.add(group);
        }
        return out;
    }

    private static String str(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Set<String> strings(JsonArray array) {
        Set<String> out = new HashSet<>();
        array.forEach(e -> out.add(e.getAsString()));
        return out;
    }
}
