/*
 * Records the upload's name, size and uploader, answering a generated URL; the bytes themselves
 * are not kept.
 */
package standin.admin;

import java.util.Map;
import standin.Reply;
import standin.Req;
import standin.Store;

/** admin/ajax/*: the back office's file upload, answering {code: 1, msg, data: {url}} (code 0 on failure), no envelope. */
public class Ajax {
    public Reply upload(Req r) {
        Req.Part f = r.files.get("file");
        if (f == null) f = r.files.values().stream().findFirst().orElse(null);
        if (f == null || f.bytes.length == 0) return Reply.json(200, Store.row("code", 0, "msg", "没有文件被上传", "data", ""));
        String name = f.filename == null ? "" : f.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String url = "https://admin.eldercare.example/uploads/" + System.nanoTime() + ext;
        Map<String, Object> u = r.user();
        r.store.insert("uploads", "upload_id", Store.row("url", url, "name", name, "size", f.bytes.length,
                "user_id", u == null ? 0 : u.get("user_id"), "created_time", Store.now()));
        return Reply.json(200, Store.row("code", 1, "msg", "上传成功", "data", Store.row("url", url)));
    }
}
