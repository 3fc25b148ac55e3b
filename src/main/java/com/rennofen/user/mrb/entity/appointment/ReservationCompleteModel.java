/*
 * Carries one reservation record plus an int businessType as a plain mutable holder. The outer
 * object wraps a nested DataBean whose snake_case fields are read and written only through paired
 * getters and setters. No accessor checks, converts or derives anything, so each value comes back
 * exactly as it was last set, and primitives never set read as zero. The nested bean needs no
 * outer instance, so it can be built and filled on its own and attached with setData.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

public class ReservationCompleteModel implements Serializable {

    /**
     * Null until setData runs, so callers must check before reaching into the nested fields.
     * getData returns this same reference, so edits made through it show up in this model.
     */
    private DataBean data;
    /**
     * Plain int with default 0; nothing restricts its value, so 0 cannot be told apart from never
     * set.
     */
    private int businessType;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Declared static, so it can be created with new ReservationCompleteModel.DataBean() without
     * an enclosing instance and holds no hidden reference to one.
     */
    public static class DataBean {

        /**
         * The four aff_store fields sit beside the store_ fields below but are kept separately;
         * setting one group never touches the other.
         */
        private String aff_store_code;
        private String aff_store_name;
        /**
         * A double like the other profit and price fields; see the note on pay_price for rounding.
         */
        private double aff_store_profit;
        private String aff_store_tel;
        /**
         * Code, name and type of the beautician are independent fields; setting the code does not
         * fill in the name or type.
         */
        private String beautician_code;
        private String beautician_name;
        private int beautician_type;
        /**
         * Like create_time, update_time and the service times, held as a raw String with no
         * parsing or format check. Comparing two times needs parsing first, since string order
         * only matches time order when both use the same zero-padded layout.
         */
        private String compete_time;
        /**
         * compete_user_code and compete_user_role are set separately; nothing keeps them
         * consistent with each other or with compete_time.
         */
        private String compete_user_code;
        private int compete_user_role;
        private int conscript_state;
        private String create_time;
        private int id;
        /**
         * is_comment and is_delete are ints, not booleans, so any int is stored as given; a test
         * against 1 and a test against non-zero disagree for a value such as 2.
         */
        private int is_comment;
        private int is_delete;
        /**
         * id, item_id, member_id and project_id are separate ints; 0 is also what an unset one
         * holds.
         */
        private int item_id;
        private int label_type;
        /**
         * Coordinates default to 0.0, itself a valid point, so an unset location cannot be told
         * from one set to 0,0.
         */
        private double latitude;
        private double longitude;
        private int member_id;
        private String member_name;
        private String mobile;
        /**
         * order_no and reservation_no are Strings kept apart from the numeric id; none is derived
         * from another.
         */
        private String order_no;
        /**
         * Money amounts are doubles, so binary rounding shows up in arithmetic: 0.1 + 0.2 gives
         * 0.30000000000000004. Round to two places before showing or comparing totals.
         */
        private double pay_price;
        private double profit;
        private int project_id;
        /**
         * Held as a plain String with no check for null or empty.
         */
        private String project_image;
        private String project_name;
        private double project_price;
        private String remark;
        private String reservation_no;
        private int reservation_source;
        private int reservation_type;
        /**
         * service_address and service_address2 are independent; neither getter combines them or
         * falls back to the other when one is null.
         */
        private String service_address;
        private String service_address2;
        private String service_code;
        /**
         * Start and end are stored separately; nothing ensures end follows start or that the gap
         * matches time_min.
         */
        private String service_end_time;
        private String service_start_time;
        /**
         * Plain int defaulting to 0; setState stores any value, so code that switches on it should
         * handle unknown values.
         */
        private int state;
        private String store_code;
        private String store_name;
        private double store_profit;
        /**
         * Plain int count with default 0, not derived from the service start and end times.
         */
        private int time_min;
        private String update_time;
        /**
         * Int flag like is_delete; any value the setter gets is stored.
         */
        private int use_beauty_box;

        /**
         * The accessors below follow a different order from the field list; each only returns or
         * assigns its one field, with no side effects.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReservation_no() {
            return reservation_no;
        }

        public void setReservation_no(String reservation_no) {
            this.reservation_no = reservation_no;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBeautician_code() {
            return beautician_code;
        }

        public void setBeautician_code(String beautician_code) {
            this.beautician_code = beautician_code;
        }

        public int getBeautician_type() {
            return beautician_type;
        }

        public void setBeautician_type(int beautician_type) {
            this.beautician_type = beautician_type;
        }

        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public int getTime_min() {
            return time_min;
        }

        public void setTime_min(int time_min) {
            this.time_min = time_min;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getProject_image() {
            return project_image;
        }

        public void setProject_image(String project_image) {
            this.project_image = project_image;
        }

        public double getProject_price() {
            return project_price;
        }

        public void setProject_price(double project_price) {
            this.project_price = project_price;
        }

        public double getPay_price() {
            return pay_price;
        }

        public void setPay_price(double pay_price) {
            this.pay_price = pay_price;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getStore_profit() {
            return store_profit;
        }

        public void setStore_profit(double store_profit) {
            this.store_profit = store_profit;
        }

        public double getAff_store_profit() {
            return aff_store_profit;
        }

        public void setAff_store_profit(double aff_store_profit) {
            this.aff_store_profit = aff_store_profit;
        }

        public int getUse_beauty_box() {
            return use_beauty_box;
        }

        public void setUse_beauty_box(int use_beauty_box) {
            this.use_beauty_box = use_beauty_box;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getBeautician_name() {
            return beautician_name;
        }

        public void setBeautician_name(String beautician_name) {
            this.beautician_name = beautician_name;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getStore_code() {
            return store_code;
        }

        public void setStore_code(String store_code) {
            this.store_code = store_code;
        }

        public String getAff_store_code() {
            return aff_store_code;
        }

        public void setAff_store_code(String aff_store_code) {
            this.aff_store_code = aff_store_code;
        }

        public String getAff_store_name() {
            return aff_store_name;
        }

        public void setAff_store_name(String aff_store_name) {
            this.aff_store_name = aff_store_name;
        }

        public String getAff_store_tel() {
            return aff_store_tel;
        }

        public void setAff_store_tel(String aff_store_tel) {
            this.aff_store_tel = aff_store_tel;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getService_code() {
            return service_code;
        }

        public void setService_code(String service_code) {
            this.service_code = service_code;
        }

        public String getService_start_time() {
            return service_start_time;
        }

        public void setService_start_time(String service_start_time) {
            this.service_start_time = service_start_time;
        }

        public String getService_end_time() {
            return service_end_time;
        }

        public void setService_end_time(String service_end_time) {
            this.service_end_time = service_end_time;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getService_address() {
            return service_address;
        }

        public void setService_address(String service_address) {
            this.service_address = service_address;
        }

        public String getService_address2() {
            return service_address2;
        }

        public void setService_address2(String service_address2) {
            this.service_address2 = service_address2;
        }

        public int getReservation_type() {
            return reservation_type;
        }

        public void setReservation_type(int reservation_type) {
            this.reservation_type = reservation_type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getCompete_time() {
            return compete_time;
        }

        public void setCompete_time(String compete_time) {
            this.compete_time = compete_time;
        }

        public String getCompete_user_code() {
            return compete_user_code;
        }

        public void setCompete_user_code(String compete_user_code) {
            this.compete_user_code = compete_user_code;
        }

        public int getCompete_user_role() {
            return compete_user_role;
        }

        public void setCompete_user_role(int compete_user_role) {
            this.compete_user_role = compete_user_role;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getLabel_type() {
            return label_type;
        }

        public void setLabel_type(int label_type) {
            this.label_type = label_type;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public int getConscript_state() {
            return conscript_state;
        }

        public void setConscript_state(int conscript_state) {
            this.conscript_state = conscript_state;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public int getReservation_source() {
            return reservation_source;
        }

        public void setReservation_source(int reservation_source) {
            this.reservation_source = reservation_source;
        }
    }
}
