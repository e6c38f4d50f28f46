/*
 * Part of the stand-in of the app's backend (see StandIn): enterprise services and the company account
 * (EnterpriseService, HeadHunterService, CompanyService). The seed's collections:
 * "companies" {companyId, companyName, communityId, houseName, address, telephone, introduce, mailList ("1" the
 * staff may read the address book), inblack ("1" kept from recruiting)}; a company's account is the user of
 * userType "107" with its enterpriseId (its headPicName is the company's logo, its balance the company's money,
 * its "changePwd" "0" until the first password change). A person's link to a company is on the user record:
 * enterpriseId and "represent" ("3" waiting for review, "1" staff, "2" representative with the company's
 * rights, "0" none) and "externalIdentity" (the title of an external contact). "externalTitles" {id, name}.
 * "policyTypes" {id, name, typeOrder}, "policies" {id, typeId, title, createTime, telephone, policyFile,
 * admission, readNum}: reading a policy counts it. Cooperation posts are "neighbors" of kind "cooperation"
 * (NeighbourApi shows, likes, comments and deletes them) with their enterpriseId; "cooperationLabels" {name}.
 * "jobs" {id, enterpriseId, jobName, salary, jobLifeRequire, educationRequire (array indexes), status (1
 * published), remark, reward, jobDescrip, createTime, treatment [{id, name}]}, "welfareTags" {id,
 * enterpriseId, name}, "linkmen" (a company's recruiting contact: enterpriseId, linkmanName, connection,
 * email, industry, level, count), "resumes" {id, name, sexStr, marriage, jobLife, major, school, education,
 * company, position, connection, email, salary} and "resumeOrders" (a resume recommended for a job: id,
 * resumeId, positionId, recommendId, orderMoney = the reward, orderStatus (0 valid, 1 and 2 closed),
 * actionType (1 not matching); paid by balance (PayApi) it reads as actionType 2). "mentors" {id, name,
 * company, position, introduce, photo, connection}. "financeBanners" {kind "project" | "lend" | "manage",
 * focusPic, picSuperLink, email}, "companyLevels" {levelId, levelName}, "companyDomains" {domainId,
 * domainName}, "projectTypes" {projectTypeId, projectTypeName}, "projects" (one per user: userId, levelId,
 * domainId, projectTypeId, projectName, introduce). "lendProducts" {lendProductId, communityId, bankName,
 * departmentName, icon, lowLimit, lowRate, connection, address, floatMoneyLend, mortgage} and
 * "manageProducts" {manageProductId, ..., highRate, stable, careful}: those of the user's community are the
 * park's, the rest the others'. The company home counts the account's unused, unexpired "redPackets" and its
 * unread "notices" (userId, isRead).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class EnterpriseApi {

    static void add(StandIn s) {
        policies(s);
        directory(s);
        staff(s);
        cooperation(s);
        jobs(s);
        resumes(s);
        finance(s);
        account(s);
    }

    // ---- policies and mentors ----

    private static void policies(StandIn s) {
        s.on("GET", "/service/v10/policy/getPolicyType", r -> {
            s.user(r);
            List<JsonObject> types = s.where("policyTypes", o -> true);
            // Sorts the types by ascending typeOrder, so the app's tabs follow the seed's numbers
            // rather than the collection's order; for example, orders 3, 1, 2 come back as 1, 2,
            // 3.
            types.sort((a, b) -> Integer.compare(a.get("typeOrder").getAsInt(), b.get("typeOrder").getAsInt()));
            return array(types);
        });

        s.on("GET", "/service/v10/policy/getPolicyListByPage/{typeId}", r -> {
            s.user(r);
            // Only the policies whose typeId matches the path's typeId, compared as strings, are
            // paged.
            return StandIn.page(array(s.where("policies", o -> r.need("typeId").equals(StandIn.str(o, "typeId")))), r);
        });

        s.on("GET", "/service/v10/policy/getPolicyDetailsInfo/{id}", r -> {
            s.user(r);
            JsonObject p = need(s, "policies", "id", r.need("id"), "政策不存在");
            // Each detail read adds one to readNum before answering, starting at 1 when the field
            // is missing. The returned policy is the stored object, so the count it shows already
            // includes this read: a policy read twice shows 2.
            p.addProperty("readNum", p.has("readNum") ? p.get("readNum").getAsInt() + 1 : 1);
            return p;
        });

        s.on("GET", "/service/v10/enterpriseGuider/guiderList", r -> {
            s.user(r);
            // Mentors are listed whole and paged in the collection's order, with no filter.
            return StandIn.page(s.list("mentors"), r);
        });

        s.on("GET", "/service/v10/enterpriseGuider/guider/{id}", r -> {
            s.user(r);
            return need(s, "mentors", "id", r.need("id"), "导师不存在");
        });
    }

    // ---- the company directory, external contacts and the staff's address book ----

    private static void directory(StandIn s) {
        s.on("GET", "/service/v10/enterprise/external", r -> {
            JsonObject user = s.user(r);
            // A communityId parameter overrides the user's own, so the app can browse another
            // park's companies.
            String community = r.param("communityId") != null ? r.param("communityId") : StandIn.str(user, "communityId");
            JsonArray out = new JsonArray();
            for (JsonObject c : s.where("companies", o -> StandIn.same(community, o, "communityId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("enterpriseId", StandIn.str(c, "companyId"));
                o.addProperty("enterpriseName", StandIn.str(c, "companyName"));
                // A company record has no logo of its own, so it is looked up through the
                // company's account (see logo). It stays null when the company has no account.
                o.addProperty("headPicName", logo(s, StandIn.str(c, "companyId")));
                out.add(o);
            }
            return StandIn.page(out, r);
        });

        s.on("GET", "/service/v10/enterprise/external/list", r -> {
            s.user(r);
            JsonArray out = new JsonArray();
            // Only staff ("1") and representatives ("2") who were given an external title appear
            // here; people waiting ("3") or unlinked never do.
            for (JsonObject u : members(s, r.need("enterpriseId"), "1", "2")) {
                if (StandIn.str(u, "externalIdentity") != null) {
                    out.add(staffRow(u));
                }
            }
            return StandIn.page(out, r);
        });

        // status "1" the staff (for the company's account, or its staff while the address book is open), "0" those waiting
        s.on("GET", "/service/v10/enterprise/employee/list", r -> {
            JsonObject user = s.user(r);
            JsonObject company = company(s, r.need("enterpriseId"));
            // Any status other than "1" asks for the waiting list.
            boolean staff = "1".equals(r.need("status"));
            // The company's account may read both lists. Anyone else may read only the staff list,
            // and only while the address book is open (mailList "1") and their own enterpriseId is
            // this company's. So a staff member asking for status "0" always gets "无权查看".
            if (!isAccountOf(user, company) && !(staff && "1".equals(StandIn.str(company, "mailList"))
                    && StandIn.str(company, "companyId").equals(StandIn.str(user, "enterpriseId")))) {
                throw StandIn.fail(staff ? "企业通讯录未开放" : "无权查看");
            }
            JsonArray out = new JsonArray();
            // Waiting people (state "3") are listed for any status other than "1".
            for (JsonObject u : staff ? members(s, StandIn.str(company, "companyId"), "1", "2")
                    : members(s, StandIn.str(company, "companyId"), "3")) {
                out.add(staffRow(u));
            }
            return StandIn.page(out, r);
        });
    }

    // ---- the company account's review of its staff ----

    private static void staff(StandIn s) {
        s.on("GET", "/service/v10/enterprise/employee", r -> {
            JsonObject company = admin(s, r);
            JsonObject data = new JsonObject();
            // count is the number of people waiting for review, the same figure the company home
            // shows.
            data.addProperty("count", members(s, StandIn.str(company, "companyId"), "3").size());
            // status mirrors mailList, and anything but "1", a missing field included, reads as
            // closed.
            data.addProperty("status", "1".equals(StandIn.str(company, "mailList")) ? "1" : "0");
            return data;
        });

        s.on("PUT", "/service/v10/enterprise/maillist", r -> {
            // Only status "1" opens the address book; any other value closes it.
            admin(s, r).addProperty("mailList", "1".equals(r.need("status")) ? "1" : "0");
            return null;
        });

        // status 1 admits a waiting person as staff, 2 refuses them
        s.on("PUT", "/service/v10/enterprise/employee/verify", r -> {
            // Only a person still waiting ("3") in the account's own company can be reviewed. An
            // admitted or unknown id fails with "员工不存在".
            JsonObject u = employee(s, r, "3");
            if ("1".equals(r.need("status"))) {
                u.addProperty("represent", "1");
            } else {
                // Refusing does not delete the user. It clears the link, so the person leaves the
                // waiting list.
                unlink(u);
            }
            return null;
        });

        s.on("PUT", "/service/v10/enterprise/employee/represent", r -> {
            // This works on staff and representatives alike. Represent "1" sets state "2", and any
            // other value sets "1", so the same call both promotes and demotes.
            employee(s, r, "1", "2").addProperty("represent", "1".equals(r.need("represent")) ? "2" : "1");
            return null;
        });

        // externalContact "1" with the title, "0" takes it back
        s.on("PUT", "/service/v10/enterprise/employee/external", r -> {
            // Only admitted people (staff or representatives) can be made external contacts. The
            // stored title is what puts them in the external list.
            JsonObject u = employee(s, r, "1", "2");
            if ("1".equals(r.need("externalContact"))) {
                u.addProperty("externalIdentity", r.need("externalIdentity"));
            } else {
                u.remove("externalIdentity");
            }
            return null;
        });

        s.on("GET", "/service/v10/enterprise/external/identity/list", r -> {
            s.user(r);
            return s.list("externalTitles");
        });

        s.on("DELETE", "/service/v10/enterprise/employee/{id}", r -> {
            // Removing a person only unlinks them and keeps the user record. A waiting person
            // ("3") cannot be removed here, only refused through verify.
            unlink(employee(s, r, "1", "2"));
            return null;
        });
    }

    // ---- the cooperation board ----

    private static void cooperation(StandIn s) {
        // with userId (a company's account): that company's posts only
        s.on("GET", "/service/v10/neighbors/community/cooperation", r -> {
            JsonObject user = s.user(r);
            String community = r.param("communityId") != null ? r.param("communityId") : StandIn.str(user, "communityId");
            // The owner is looked up only when userId is given. A given but unknown userId fails,
            // instead of falling back to every company's posts.
            JsonObject owner = r.param("userId") == null ? null : s.find("users", "userId", r.param("userId"));
            if (r.param("userId") != null && owner == null) {
                throw StandIn.fail("用户不存在");
            }
            // The filter uses the owner's company, so the userId of any person linked to that
            // company selects the same posts.
            String enterprise = owner == null ? null : StandIn.str(owner, "enterpriseId");
            JsonArray out = new JsonArray();
            for (JsonObject p : s.newest("neighbors", o -> "cooperation".equals(StandIn.str(o, "kind"))
                    && StandIn.same(community, o, "communityId") && (owner == null || StandIn.same(enterprise, o, "enterpriseId")))) {
                // The row leaves out the stored praisers, kind and userId. The praise and comment
                // counts below are read from the stored post p, not from this row.
                JsonObject o = StandIn.without(p, "praisers", "kind", "userId");
                // Comments are counted over the whole comments collection by neighborId, so a post
                // with none shows 0.
                int comments = s.where("comments", c -> StandIn.str(p, "id").equals(StandIn.str(c, "neighborId"))).size();
                // The poster is sent as a userSimple summary built by s.person, in place of the
                // bare userId.
                o.add("userSimple", s.person(StandIn.str(p, "userId")));
                o.addProperty("topicPraise", p.getAsJsonArray("praisers").size());
                o.addProperty("topicMsgcnt", comments);
                out.add(o);
            }
            return StandIn.page(out, r);
        });

        s.on("GET", "/service/v10/neighbors/type/cooperation", r -> {
            s.user(r);
            return s.list("cooperationLabels");
        });

        s.on("POST", "/service/v10/neighbors/community/cooperation", r -> {
            JsonObject user = s.user(r);
            // Only someone whose own enterpriseId equals the sent one may post for that company.
            // An unlinked person has no enterpriseId and always fails here.
            if (!r.need("enterpriseId").equals(StandIn.str(user, "enterpriseId"))) {
                throw StandIn.fail("您不是该企业的员工");
            }
            JsonObject p = new JsonObject();
            // The id is drawn from the neighbors collection, which these posts share with the
            // other neighbour posts.
            p.addProperty("id", s.newId("neighbors", "id"));
            p.addProperty("kind", "cooperation");
            p.addProperty("communityId", r.need("communityId"));
            p.addProperty("enterpriseId", r.need("enterpriseId"));
            p.addProperty("userId", StandIn.str(user, "userId"));
            p.addProperty("topicTag", r.need("topicTag"));
            p.addProperty("topicContent", r.need("topicContent"));
            p.addProperty("intime", StandIn.now());
            JsonArray annexs = new JsonArray();
            // picIds is required and split on commas, with each id trimmed, so "3, 5" gives images
            // "3" and "5". An unknown image fails before the post is added at the end, so nothing
            // is stored in that case.
            for (String id : r.need("picIds").split(",")) {
                JsonObject a = new JsonObject();
                a.addProperty("urlPath", StandIn.str(need(s, "images", "id", id.trim(), "图片不存在"), "urlPath"));
                annexs.add(a);
            }
            p.add("annexs", annexs);
            // The empty praisers array is needed because the board reads its size for topicPraise.
            p.add("praisers", new JsonArray());
            s.list("neighbors").add(p);
            return null;
        });
    }

    // ---- jobs: the seekers' list and a company's own ----

    private static void jobs(StandIn s) {
        // published jobs; condition: a word of the job's or the company's name
        s.on("GET", "/service/v10/headhunter/user/positionList", r -> {
            s.user(r);
            String word = r.param("condition");
            JsonArray out = new JsonArray();
            // Only jobs with status "1" are offered to seekers; unpublished ones are seen only
            // through the company's own list.
            for (JsonObject job : s.newest("jobs", o -> "1".equals(StandIn.str(o, "status")))) {
                JsonObject o = shownJob(s, job);
                // The word is matched after shownJob has run, so it can hit the company's name as
                // well as the job's. With no condition, every published job is listed.
                if (word == null || StandIn.str(o, "jobName").contains(word) || StandIn.str(o, "enterpriseName").contains(word)) {
                    out.add(o);
                }
            }
            return StandIn.page(out, r);
        });

        s.on("GET", "/service/v10/headhunter/user/positionDetail/{positionId}", r -> {
            s.user(r);
            JsonObject job = need(s, "jobs", "id", r.need("positionId"), "职位不存在");
            // An unpublished job's detail fails even for its own company, which reads the job
            // through positionEdit instead.
            if (!"1".equals(StandIn.str(job, "status"))) {
                throw StandIn.fail("该职位已下架");
            }
            return shownJob(s, job);
        });

        s.on("GET", "/service/v10/headhunter/enterprise/inblack/{enterpriseId}", r -> {
            s.user(r);
            JsonObject data = new JsonObject();
            // inblack is answered as a number: 1 when the company's field is "1", and 0 otherwise,
            // a missing field included.
            data.addProperty("inblack", "1".equals(StandIn.str(company(s, r.need("enterpriseId")), "inblack")) ? 1 : 0);
            return data;
        });

        s.on("GET", "/service/v10/headhunter/enterprise/positionList", r -> {
            // recruiter runs first, so a caller who is neither the company's account nor its
            // representative gets no list, and neither does a blacklisted company. Here the word
            // matches job names only.
            String enterprise = recruiter(s, r, r.need("enterpriseId"));
            String word = r.param("condition");
            return StandIn.page(array(s.newest("jobs", o -> enterprise.equals(StandIn.str(o, "enterpriseId"))
                    && (word == null || StandIn.str(o, "jobName").contains(word)))), r);
        });

        // Returns the stored job whatever its status, once ownJob has checked that the caller runs
        // that job's company.
        s.on("GET", "/service/v10/headhunter/enterprise/positionEdit", r -> ownJob(s, r, r.need("positionId")));

        // a new job, or the changes of one with its id
        s.on("PUT", "/service/v10/headhunter/enterprise/positionSave", r -> {
            // positionInfo carries the whole job as a JSON string, and its enterpriseId must be
            // the caller's own company.
            JsonObject sent = new JsonParser().parse(r.need("positionInfo")).getAsJsonObject();
            String enterprise = recruiter(s, r, StandIn.str(sent, "enterpriseId"));
            // With an id, ownJob also checks the existing job's company, so one company's job
            // cannot be edited by naming another company. Without an id, a new job is made.
            JsonObject job = StandIn.str(sent, "id") == null ? null : ownJob(s, r, StandIn.str(sent, "id"));
            if (job == null) {
                job = new JsonObject();
                job.addProperty("id", s.newId("jobs", "id"));
                job.addProperty("enterpriseId", enterprise);
                job.addProperty("createTime", StandIn.now());
                // The new job joins the list before its fields are filled, and the fields below
                // land on that same object.
                s.list("jobs").add(job);
            }
            // Each listed field is replaced from the sent job. A field the app leaves out is
            // stored as JSON null, because Gson's add turns a null value into JsonNull, so an edit
            // that omits a field clears it.
            for (String f : new String[]{"jobName", "salary", "jobLifeRequire", "educationRequire", "status", "remark", "reward", "jobDescrip"}) {
                job.add(f, sent.get(f));
            }
            JsonArray treatment = new JsonArray();
            // Tags are looked up by id and stored as copies without enterpriseId. A missing
            // treatment array leaves the job with an empty one.
            for (JsonElement e : sent.has("treatment") ? sent.getAsJsonArray("treatment") : new JsonArray()) {
                JsonObject tag = need(s, "welfareTags", "id", StandIn.str(e.getAsJsonObject(), "id"), "福利标签不存在");
                treatment.add(StandIn.without(tag, "enterpriseId"));
            }
            job.add("treatment", treatment);
            return null;
        });

        s.on("DELETE", "/service/v10/headhunter/enterprise/positionDel/{positionId}", r -> {
            // Deleting needs the same rights as editing, and ownJob checks them before the
            // removal.
            s.list("jobs").remove(ownJob(s, r, r.need("positionId")));
            return null;
        });

        s.on("POST", "/service/v10/headhunter/enterprise/positionStatusUpdate", r -> {
            // The status is stored as a number: 1 for "1", and 0 for any other value.
            ownJob(s, r, r.need("positionId")).addProperty("status", "1".equals(r.need("status")) ? 1 : 0);
            return null;
        });

        // Answers the company's recruiting contact after the recruiter check, or null while the
        // company has none.
        s.on("GET", "/service/v10/headhunter/enterprise/linkmanEdit", r ->
                s.find("linkmen", "enterpriseId", recruiter(s, r, r.need("enterpriseId"))));

        s.on("POST", "/service/v10/headhunter/enterprise/linkmanSave", r -> {
            // The sent linkman replaces the company's old record whole, rather than being merged
            // into it.
            JsonObject sent = new JsonParser().parse(r.need("linkmanInfo")).getAsJsonObject();
            String enterprise = recruiter(s, r, StandIn.str(sent, "enterpriseId"));
            JsonObject old = s.find("linkmen", "enterpriseId", enterprise);
            if (old != null) {
                s.list("linkmen").remove(old);
            }
            // A resave keeps the old record's id; only a first save takes a new one.
            sent.addProperty("id", old != null ? StandIn.str(old, "id") : s.newId("linkmen", "id"));
            s.list("linkmen").add(sent);
            return null;
        });

        s.on("GET", "/service/v10/headhunter/enterprise/treatmentget/{enterpriseId}", r -> {
            String enterprise = recruiter(s, r, r.need("enterpriseId"));
            JsonArray out = new JsonArray();
            // Each tag goes out without its enterpriseId, the shape in which positionSave later
            // reads treatment.
            s.where("welfareTags", o -> enterprise.equals(StandIn.str(o, "enterpriseId"))).forEach(t -> out.add(StandIn.without(t, "enterpriseId")));
            return out;
        });

        s.on("POST", "/service/v10/headhunter/enterprise/treatmentadd/{enterpriseId}/{treatmentName}", r -> {
            String enterprise = recruiter(s, r, r.need("enterpriseId"));
            // A tag name may appear once per company; the same name in another company is allowed.
            if (!s.where("welfareTags", o -> enterprise.equals(StandIn.str(o, "enterpriseId"))
                    && r.need("treatmentName").equals(StandIn.str(o, "name"))).isEmpty()) {
                throw StandIn.fail("该标签已存在！");
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("id", s.newId("welfareTags", "id"));
            tag.addProperty("enterpriseId", enterprise);
            tag.addProperty("name", r.need("treatmentName"));
            s.list("welfareTags").add(tag);
            // The new tag is answered so the app can show it, with its id, at once.
            return StandIn.without(tag, "enterpriseId");
        });

        s.on("DELETE", "/service/v10/headhunter/enterprise/treatmentdel/{treatmentId}", r -> {
            JsonObject tag = need(s, "welfareTags", "id", r.need("treatmentId"), "福利标签不存在");
            // The tag's own company, not a request parameter, decides who may delete it.
            recruiter(s, r, StandIn.str(tag, "enterpriseId"));
            s.list("welfareTags").remove(tag);
            return null;
        });
    }

    // ---- resumes recommended for a company's jobs ----

    private static void resumes(StandIn s) {
        // the valid ones first; condition: a word of the candidate's or the job's name
        s.on("GET", "/service/v10/headhunter/enterprise/resumeList", r -> {
            String enterprise = recruiter(s, r, r.need("enterpriseId"));
            String word = r.param("condition");
            List<JsonObject> rows = new ArrayList<>();
            // Every order is scanned. Orders whose job or resume is missing, or whose job belongs
            // to another company, are skipped.
            for (JsonObject order : s.where("resumeOrders", o -> true)) {
                JsonObject job = s.find("jobs", "id", StandIn.str(order, "positionId"));
                JsonObject resume = s.find("resumes", "id", StandIn.str(order, "resumeId"));
                if (job == null || resume == null || !enterprise.equals(StandIn.str(job, "enterpriseId"))) {
                    continue;
                }
                JsonObject recommender = s.find("users", "userId", StandIn.str(order, "recommendId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", StandIn.str(order, "id"));
                o.addProperty("resumeId", StandIn.str(resume, "id"));
                // A missing orderStatus reads as 0, valid.
                o.addProperty("orderStatus", order.has("orderStatus") ? order.get("orderStatus").getAsInt() : 0);
                // A paid order (payStatus "1") reads as actionType 2 whatever was stored, so
                // marking it as not matching later still shows 2. Otherwise the stored actionType
                // is used, or 0.
                o.addProperty("actionType", "1".equals(StandIn.str(order, "payStatus")) ? 2
                        : order.has("actionType") ? order.get("actionType").getAsInt() : 0);
                o.addProperty("positionName", StandIn.str(job, "jobName"));
                o.addProperty("salary", StandIn.str(resume, "salary"));
                o.addProperty("name", StandIn.str(resume, "name"));
                o.addProperty("jobLife", StandIn.str(resume, "jobLife"));
                o.addProperty("major", StandIn.str(resume, "major"));
                // recommendName is null when the recommender's user record is not found.
                o.addProperty("recommendName", recommender == null ? null : StandIn.str(recommender, "userName"));
                o.addProperty("reward", order.get("orderMoney").getAsDouble());
                // The word is tested on the built row, against the candidate's name and the job's
                // name.
                if (word == null || StandIn.str(o, "name").contains(word) || StandIn.str(o, "positionName").contains(word)) {
                    rows.add(o);
                }
            }
            // false sorts before true, so rows with orderStatus 0 come first. List.sort is stable,
            // so statuses 2, 0, 1, 0 come out as 0, 0, 2, 1, each group in scan order.
            rows.sort((a, b) -> Boolean.compare(a.get("orderStatus").getAsInt() != 0, b.get("orderStatus").getAsInt() != 0));
            return StandIn.page(array(rows), r);
        });

        s.on("GET", "/service/v10/headhunter/enterprise/resumeDetail/{resumeId}", r -> {
            JsonObject resume = need(s, "resumes", "id", r.need("resumeId"), "简历不存在");
            // The resume is shown only when some order recommends it for a job of the caller's own
            // company and recruiter then passes. A resume with no such order fails with "无权查看该简历".
            for (JsonObject order : s.where("resumeOrders", o -> r.need("resumeId").equals(StandIn.str(o, "resumeId")))) {
                JsonObject job = s.find("jobs", "id", StandIn.str(order, "positionId"));
                if (job != null && StandIn.str(job, "enterpriseId").equals(StandIn.str(s.user(r), "enterpriseId"))) {
                    recruiter(s, r, StandIn.str(job, "enterpriseId"));
                    return resume;
                }
            }
            throw StandIn.fail("无权查看该简历");
        });

        // Although it is a GET, this marks the order as not matching (actionType 1). Paid orders
        // still read as 2 in the list.
        s.on("GET", "/service/v10/headhunter/enterprise/resumeDisable/{orderId}", r -> {
            JsonObject order = need(s, "resumeOrders", "id", r.need("orderId"), "简历不存在");
            // The caller's rights come from the company of the order's job.
            recruiter(s, r, StandIn.str(need(s, "jobs", "id", StandIn.str(order, "positionId"), "职位不存在"), "enterpriseId"));
            order.addProperty("actionType", 1);
            return null;
        });
    }

    // ---- project financing, bank loans and wealth products ----

    private static void finance(StandIn s) {
        s.on("GET", "/service/v10/financial/getProjectDetail", r -> {
            JsonObject user = s.user(r);
            // The reply starts from the copy that banner returns, so adding projectDetail leaves
            // the stored banner unchanged.
            JsonObject data = banner(s, "project");
            JsonObject project = s.find("projects", "userId", StandIn.str(user, "userId"));
            // When the user has no project, projectDetail is left out and the app sees only the
            // banner.
            if (project != null) {
                JsonObject detail = new JsonObject();
                detail.addProperty("projectName", StandIn.str(project, "projectName"));
                detail.addProperty("introduce", StandIn.str(project, "introduce"));
                // Each choice is sent by its name, found through the project's id in the matching
                // list.
                detail.addProperty("companyLevelName", StandIn.str(s.find("companyLevels", "levelId", StandIn.str(project, "levelId")), "levelName"));
                detail.addProperty("domainName", StandIn.str(s.find("companyDomains", "domainId", StandIn.str(project, "domainId")), "domainName"));
                detail.addProperty("projectTypeName", StandIn.str(s.find("projectTypes", "projectTypeId", StandIn.str(project, "projectTypeId")), "projectTypeName"));
                data.add("projectDetail", detail);
            }
            return data;
        });

        // Each pair is a path word and the list it serves; for example, GET
        // /service/v10/financial/projectType answers the "projectTypes" list.
        String[][] choices = {{"companyLevel", "companyLevels"}, {"companyDomain", "companyDomains"}, {"projectType", "projectTypes"}};
        for (String[] c : choices) {
            // c is a fresh variable on each turn of the loop, so each lambda keeps its own pair.
            s.on("GET", "/service/v10/financial/" + c[0], r -> {
                s.user(r);
                return s.list(c[1]);
            });
        }

        s.on("PUT", "/service/v10/financial/project", r -> {
            JsonObject user = s.user(r);
            // Each user may hold one project, and a second submit fails.
            if (s.find("projects", "userId", StandIn.str(user, "userId")) != null) {
                throw StandIn.fail("您已提交过项目");
            }
            // All three choices must exist before anything is stored, and all five fields are
            // required.
            need(s, "companyLevels", "levelId", r.need("levelId"), "公司阶段不存在");
            need(s, "companyDomains", "domainId", r.need("domainId"), "所属领域不存在");
            need(s, "projectTypes", "projectTypeId", r.need("projectTypeId"), "项目类型不存在");
            JsonObject p = new JsonObject();
            p.addProperty("userId", StandIn.str(user, "userId"));
            for (String f : new String[]{"levelId", "domainId", "projectTypeId", "projectName", "introduce"}) {
                p.addProperty(f, r.need(f));
            }
            s.list("projects").add(p);
            return null;
        });

        // For example, "lend" registers /financial/lend/firstPage with the keys communityLendList
        // and otherLendList, the two paged lists, and /lend/communityLendDetail/{id}.
        products(s, "lend", "lendProducts", "lendProductId", "Lend");
        products(s, "manage", "manageProducts", "manageProductId", "Manage");
    }

    /** A first page (banner, the park's and the others' products), both paged lists and a product's detail. */
    private static void products(StandIn s, String path, String coll, String idField, String name) {
        s.on("GET", "/service/v10/financial/" + path + "/firstPage", r -> {
            JsonObject data = banner(s, path);
            // ofPark is called once per list, and each call looks the user up again.
            data.add("community" + name + "List", array(ofPark(s, r, coll, true)));
            data.add("other" + name + "List", array(ofPark(s, r, coll, false)));
            return data;
        });
        s.on("GET", "/service/v10/financial/" + path + "/community" + name + "List", r -> StandIn.page(array(ofPark(s, r, coll, true)), r));
        s.on("GET", "/service/v10/financial/" + path + "/other" + name + "List", r -> StandIn.page(array(ofPark(s, r, coll, false)), r));
        // The detail finds any product of the collection by idField, whether or not it belongs to
        // the user's park.
        s.on("GET", "/service/v10/financial/" + path + "/community" + name + "Detail/{id}", r -> {
            s.user(r);
            return need(s, coll, idField, r.need("id"), "产品不存在");
        });
    }

    // ---- the company account ----

    private static void account(StandIn s) {
        s.on("GET", "/service/v10/enterprise/index", r -> {
            JsonObject user = s.user(r);
            // admin fails unless the user is a company account, so user below is that account: its
            // headPicName is the company's logo and its balance the company's money.
            JsonObject company = admin(s, r);
            String id = StandIn.str(user, "userId");
            JsonObject community = s.find("communities", "communityId", StandIn.str(company, "communityId"));
            JsonObject data = new JsonObject();
            data.addProperty("enterpriseId", StandIn.str(company, "companyId"));
            data.addProperty("enterpriseName", StandIn.str(company, "companyName"));
            data.addProperty("headPicName", StandIn.str(user, "headPicName"));
            data.addProperty("communityName", community == null ? null : StandIn.str(community, "communityName"));
            data.addProperty("houseName", StandIn.str(company, "houseName"));
            // money is "0" when the account has no balance.
            data.addProperty("money", user.has("balance") ? StandIn.str(user, "balance") : "0");
            // A red packet counts when it is the account's, is not marked used, and its validDate
            // is not smaller than the first ten characters of StandIn.now(). One without validDate
            // never lapses, and one whose validDate equals that prefix still counts.
            data.addProperty("redPacketNum", String.valueOf(s.where("redPackets", o -> id.equals(StandIn.str(o, "userId"))
                    && !(o.has("used") && o.get("used").getAsBoolean())
                    && !(o.has("validDate") && StandIn.str(o, "validDate").compareTo(StandIn.now().substring(0, 10)) < 0)).size()));
            // count is the number of people waiting for review, as on the staff screen.
            data.addProperty("count", String.valueOf(members(s, StandIn.str(company, "companyId"), "3").size()));
            // A notice without isRead counts as unread.
            data.addProperty("noticeCnt", String.valueOf(s.where("notices", o -> id.equals(StandIn.str(o, "userId"))
                    && !(o.has("isRead") && o.get("isRead").getAsBoolean())).size()));
            // isSetPayPwd is false when the field is missing.
            data.addProperty("isSetPayPwd", user.has("isSetPayPwd") && user.get("isSetPayPwd").getAsBoolean());
            data.addProperty("changePwd", StandIn.str(user, "changePwd"));
            return data;
        });

        s.on("GET", "/service/v10/enterprise/info", r -> {
            JsonObject user = s.user(r);
            JsonObject company = admin(s, r);
            JsonObject data = new JsonObject();
            data.addProperty("enterpriseId", StandIn.str(company, "companyId"));
            data.addProperty("enterpriseName", StandIn.str(company, "companyName"));
            data.addProperty("headPicName", StandIn.str(user, "headPicName"));
            data.addProperty("address", StandIn.str(company, "address"));
            data.addProperty("telephone", StandIn.str(company, "telephone"));
            data.addProperty("mobile", StandIn.str(user, "mobileNum"));
            data.addProperty("introduce", StandIn.str(company, "introduce"));
            return data;
        });

        s.on("PUT", "/service/v10/enterprise/telephone", r -> {
            // ownCompany requires the sent enterpriseId to be this account's own company.
            ownCompany(s, r).addProperty("telephone", r.need("telephone"));
            return null;
        });

        s.on("PUT", "/service/v10/enterprise/introduce", r -> {
            JsonObject company = ownCompany(s, r);
            // Leaving out introduce clears the company's introduction instead of failing.
            if (r.param("introduce") == null) {
                company.remove("introduce");
            } else {
                company.addProperty("introduce", r.param("introduce"));
            }
            return null;
        });

        // both passwords as the MD5 hex the app sends
        s.on("PUT", "/service/v10/userSetting/password", r -> {
            JsonObject user = s.user(r);
            // A wrong old password changes nothing; otherwise the new one is stored exactly as
            // sent.
            if (!r.need("oldPwd").equals(StandIn.str(user, "password"))) {
                throw StandIn.fail("原密码错误");
            }
            user.addProperty("password", r.need("newPwd"));
            // changePwd turns "1" after the first change, and the company home reports it.
            user.addProperty("changePwd", "1");
            return null;
        });
    }

    // ---- helpers ----

    /** The company whose account the token's user is. */
    private static JsonObject admin(StandIn s, StandIn.Req r) {
        JsonObject user = s.user(r);
        // Only userType "107" maps to a company. Anyone else, or an account whose enterpriseId
        // names no company, fails below.
        JsonObject company = "107".equals(StandIn.str(user, "userType")) ? s.find("companies", "companyId", StandIn.str(user, "enterpriseId")) : null;
        if (company == null) {
            throw StandIn.fail("请使用企业账号操作");
        }
        return company;
    }

    /** The company of the request's enterpriseId, which must be the token's account's own. */
    private static JsonObject ownCompany(StandIn s, StandIn.Req r) {
        JsonObject company = admin(s, r);
        // For example, an account of company "c1" that sends enterpriseId "c2" fails with
        // "无权修改该企业".
        if (!r.need("enterpriseId").equals(StandIn.str(company, "companyId"))) {
            throw StandIn.fail("无权修改该企业");
        }
        return company;
    }

    private static boolean isAccountOf(JsonObject user, JsonObject company) {
        // Applies the same test as admin without the lookup, for callers that already hold the
        // company.
        return "107".equals(StandIn.str(user, "userType")) && StandIn.str(company, "companyId").equals(StandIn.str(user, "enterpriseId"));
    }

    private static JsonObject company(StandIn s, String id) {
        return need(s, "companies", "companyId", id, "企业不存在");
    }

    /** The logo of a company: its account's head picture. */
    private static String logo(StandIn s, String companyId) {
        // Returns the first matching account's headPicName, or null when the company has no
        // account.
        for (JsonObject u : s.where("users", o -> "107".equals(StandIn.str(o, "userType")) && companyId.equals(StandIn.str(o, "enterpriseId")))) {
            return StandIn.str(u, "headPicName");
        }
        return null;
    }

    /** The people linked to a company in one of the represent states. */
    private static List<JsonObject> members(StandIn s, String companyId, String... states) {
        // Company accounts (userType "107") are left out even though they carry the enterpriseId;
        // for example, members(s, id, "3") gives only the people waiting for review.
        return s.where("users", o -> !"107".equals(StandIn.str(o, "userType")) && companyId.equals(StandIn.str(o, "enterpriseId"))
                && Arrays.asList(states).contains(StandIn.str(o, "represent")));
    }

    /** The person of the request's id, linked in one of the states to the company of the token's account. */
    private static JsonObject employee(StandIn s, StandIn.Req r, String... states) {
        // admin runs first, so a caller who is not a company account fails with that message
        // before the id is looked at.
        String companyId = StandIn.str(admin(s, r), "companyId");
        for (JsonObject u : members(s, companyId, states)) {
            // The request id is matched against userId. Someone of another company, or in another
            // state, falls through to the failure below.
            if (r.need("id").equals(StandIn.str(u, "userId"))) {
                return u;
            }
        }
        throw StandIn.fail("员工不存在");
    }

    private static void unlink(JsonObject u) {
        // Clearing enterpriseId drops the person from every members list, while represent "0"
        // keeps the state field present.
        u.addProperty("represent", "0");
        u.remove("enterpriseId");
        u.remove("enterpriseName");
        u.remove("externalIdentity");
    }

    /** A person as the staff lists show them (ReviewAuthorizationResp's row). */
    private static JsonObject staffRow(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", StandIn.str(u, "userId"));
        o.addProperty("userId", StandIn.str(u, "userId"));
        o.addProperty("userName", StandIn.str(u, "userName"));
        o.addProperty("headPicName", StandIn.str(u, "headPicName"));
        o.addProperty("mobileNum", StandIn.str(u, "mobileNum"));
        o.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 0);
        // The app's represent flag is 1 only for representatives; staff and waiting people both
        // read 0.
        o.addProperty("represent", "2".equals(StandIn.str(u, "represent")) ? 1 : 0);
        // externalContact follows from whether a title is present, not from a stored flag.
        o.addProperty("externalContact", u.has("externalIdentity") ? 1 : 0);
        o.addProperty("externalIdentity", StandIn.str(u, "externalIdentity"));
        return o;
    }

    /** The enterprise whose recruiting the token's user runs: their own, as its account or representative. */
    private static String recruiter(StandIn s, StandIn.Req r, String enterpriseId) {
        JsonObject user = s.user(r);
        // enterpriseId may be null, as with a positionInfo that has none, and that counts as not
        // the user's own.
        boolean mine = enterpriseId != null && enterpriseId.equals(StandIn.str(user, "enterpriseId"));
        // && binds tighter than ||. So the call fails when the enterprise is not the user's, or
        // when the user is neither its account ("107") nor a representative ("2"); plain staff
        // always fail.
        if (!mine || !"107".equals(StandIn.str(user, "userType")) && !"2".equals(StandIn.str(user, "represent"))) {
            throw StandIn.fail("您不是该企业的认证人，无权操作");
        }
        // The blacklist is checked after the rights, so only the company's own recruiters are told
        // it is blacklisted.
        if ("1".equals(StandIn.str(company(s, enterpriseId), "inblack"))) {
            throw StandIn.fail("您所在的企业在黑名单中");
        }
        return enterpriseId;
    }

    private static JsonObject ownJob(StandIn s, StandIn.Req r, String id) {
        JsonObject job = need(s, "jobs", "id", id, "职位不存在");
        // The caller's rights come from the job's own company.
        recruiter(s, r, StandIn.str(job, "enterpriseId"));
        return job;
    }

    /** A job with its company, as the seekers' list and detail show it. */
    private static JsonObject shownJob(StandIn s, JsonObject job) {
        String enterprise = StandIn.str(job, "enterpriseId");
        JsonObject company = company(s, enterprise);
        JsonObject linkman = s.find("linkmen", "enterpriseId", enterprise);
        // deepCopy keeps the company fields added below out of the stored job.
        JsonObject o = job.deepCopy();
        o.addProperty("enterpriseName", StandIn.str(company, "companyName"));
        o.addProperty("enterpriseLogo", logo(s, enterprise));
        o.addProperty("address", StandIn.str(company, "address"));
        // Without a recruiting contact, the job is shown with no industry, level or count.
        if (linkman != null) {
            o.addProperty("industry", StandIn.str(linkman, "industry"));
            o.add("level", linkman.get("level"));
            o.add("count", linkman.get("count"));
        }
        return o;
    }

    /** The products of the user's community (the park's) or of the others. */
    private static List<JsonObject> ofPark(StandIn s, StandIn.Req r, String coll, boolean park) {
        String community = StandIn.str(s.user(r), "communityId");
        // A product is the park's when its communityId is the user's. A user with no communityId
        // has no park products, and then every product counts as another's.
        return s.where(coll, o -> park == (community != null && community.equals(StandIn.str(o, "communityId"))));
    }

    /** A copy of the banner of a kind ({focusPic, picSuperLink, ...}), or an empty object. */
    private static JsonObject banner(StandIn s, String kind) {
        JsonObject b = s.find("financeBanners", "kind", kind);
        // An absent banner gives an empty object, so callers can still add their lists to it.
        return b == null ? new JsonObject() : StandIn.without(b, "kind");
    }

    private static JsonObject need(StandIn s, String coll, String field, String value, String msg) {
        // The lookups by field in this file's helpers and handlers use this; a missing record ends
        // the request with the given message.
        JsonObject o = s.find(coll, field, value);
        if (o == null) {
            throw StandIn.fail(msg);
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        // Adds the list's objects themselves, in list order.
        list.forEach(a::add);
        return a;
    }
}
