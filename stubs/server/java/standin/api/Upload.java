package standin.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.Fail;
import standin.Req;
import standin.Store;

/** upload/*: pictures the app uploads (kept in uploads); each gets a url of its own on the upload host. */
public class Upload {
    static String keep(Req r, Req.Part f) {
        if (f.bytes.length == 0) throw new Fail(400, "没有文件被上传");
        String name = f.filename == null ? "" : f.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String url = "https://admin.eldercare.example/uploads/" + System.nanoTime() + ext;
        Map<String, Object> u = r.user();
        r.store.insert("uploads", "upload_id", Store.row("url", url, "name", name, "size", f.bytes.length,
                "user_id", u == null ? 0 : u.get("user_id"), "created_time", Store.now()));
        return url;
    }

    /** One picture (field img): {url}. */
    public Map<String, Object> upload_img(Req r) {
        Req.Part f = r.files.get("img");
        if (f == null && !r.parts.isEmpty()) f = r.parts.get(0);
        if (f == null) throw new Fail(400, "没有文件被上传");
        return Store.row("url", keep(r, f));
    }

    /** Several pictures (field imgs[]): their urls in order. */
    public List<String> upload_imgs(Req r) {
        if (r.parts.isEmpty()) throw new Fail(400, "没有文件被上传");
        List<String> urls = new ArrayList<>();
        for (Req.Part f : r.parts) urls.add(keep(r, f));
        return urls;
    }
}
