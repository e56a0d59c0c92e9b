package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Java serialization of this class throws NotSerializableException unless Menu, ListDataType and
 * Data are Serializable too. Only workExp may be null and only it defaults to null; the other
 * lists have no default, so every constructor call must pass them. minSalary and maxSalary carry
 * no key annotation.
 */
data class CheckAppMenu(
    @b("menu_version")
    var menuVersion: Menu = Menu(),
    @b("job_type")
    var jobType: ArrayList<ListDataType<Data>>,
    @b("location")
    var locations: ArrayList<ListDataType<Data>>,
    @b("work_period")
    var workPeriod: ArrayList<Data>,
    @b("vacation")
    var vacation: ArrayList<Data>,
    @b("job_update")
    var jobUpdate: ArrayList<Data>,
    @b("education")
    var education: ArrayList<Data>,
    @b("salary")
    var salary: ArrayList<Data>,
    @b("pt_job_type")
    var ptJobType: ArrayList<Data>,
    @b("job_feature")
    var jobFeature: ArrayList<Data>,
    @b("identity")
    var identity: ArrayList<Data>,
    @b("subject")
    var subject: ArrayList<ListDataType<Data>>,
    @b("mrt")
    var mrt: ArrayList<ListDataType<Data>>,
    @b("district")
    var district: ArrayList<ListDataType<Data>>,
    @b("school")
    var school: ArrayList<ListDataType<Data>>,
    @b("industry")
    var industry: ArrayList<ListDataType<Data>>,
    @b("expertise")
    var expertise: ArrayList<ListDataType<Data>>,
    @b("license")
    var license: ArrayList<ListDataType<ListDataType<Data>>>,
    @b("skill")
    var skill: ArrayList<ListDataType<ListDataType<Data>>>,
    @b("grade")
    var grade: ArrayList<Data>,
    @b("work_exp")
    var workExp: ArrayList<Data>? = null,
    var minSalary: String = "",
    var maxSalary: String = ""
): Serializable
