/*
 * Plain bean holding one Rule whose Integer fields each carry the status of one health report form
 * item. It has only getters and setters and no validation, so interpreting each status is left to
 * the callers.
 */
package com.bralevex.library.covid.entity;

/**
 * 健康上报的规则配置：每一项的状态 1 必填、0 选填，其他值不显示
 */
public class HealthReportRuleBean {

    /**
     * Stays null until set, so a caller must check it before reading any status.
     */
    private Rule rule;

    public Rule getRule() {
        return rule;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    /**
     * Every status is a boxed Integer, so an item with no value is null rather than 0. Unboxing
     * null throws NullPointerException, and 0 already means optional, so check for null before
     * comparing with an int literal. Comparing two Integer objects with == compares references
     * instead of values.
     */
    public static class Rule {
        //口罩照片
        private Integer maskPhoto;
        //健康码
        private Integer healthCode;
        //健康码状态
        private Integer healthCodeStatus;
        //场所登记码
        private Integer visitRegisterCode;
        //核酸检测报告
        private Integer nucleicAcidReport;
        //核酸检测日期
        private Integer nucleicAcidDate;
        //疫苗接种记录
        private Integer vaccinationReport;
        //疫苗接种日期
        private Integer vaccinationDate;
        //消毒视频
        private Integer disinfectionVideo;
        //联系地址
        private Integer contactAddress;
        //详细地址
        private Integer detailedAddress;

        public Integer getMaskPhoto() {
            return maskPhoto;
        }

        public void setMaskPhoto(Integer maskPhoto) {
            this.maskPhoto = maskPhoto;
        }

        /**
         * The health code picture and its status are separate items, each with its own required,
         * optional or hidden status.
         */
        public Integer getHealthCode() {
            return healthCode;
        }

        public void setHealthCode(Integer healthCode) {
            this.healthCode = healthCode;
        }

        public Integer getHealthCodeStatus() {
            return healthCodeStatus;
        }

        public void setHealthCodeStatus(Integer healthCodeStatus) {
            this.healthCodeStatus = healthCodeStatus;
        }

        public Integer getVisitRegisterCode() {
            return visitRegisterCode;
        }

        public void setVisitRegisterCode(Integer visitRegisterCode) {
            this.visitRegisterCode = visitRegisterCode;
        }

        public Integer getNucleicAcidReport() {
            return nucleicAcidReport;
        }

        public void setNucleicAcidReport(Integer nucleicAcidReport) {
            this.nucleicAcidReport = nucleicAcidReport;
        }

        /**
         * The nucleic acid date has its own status, apart from the report picture, so either can
         * be shown without the other.
         */
        public Integer getNucleicAcidDate() {
            return nucleicAcidDate;
        }

        public void setNucleicAcidDate(Integer nucleicAcidDate) {
            this.nucleicAcidDate = nucleicAcidDate;
        }

        public Integer getVaccinationReport() {
            return vaccinationReport;
        }

        public void setVaccinationReport(Integer vaccinationReport) {
            this.vaccinationReport = vaccinationReport;
        }

        /**
         * Like the nucleic acid pair, the vaccination date is configured separately from the
         * vaccination record.
         */
        public Integer getVaccinationDate() {
            return vaccinationDate;
        }

        public void setVaccinationDate(Integer vaccinationDate) {
            this.vaccinationDate = vaccinationDate;
        }

        public Integer getDisinfectionVideo() {
            return disinfectionVideo;
        }

        public void setDisinfectionVideo(Integer disinfectionVideo) {
            this.disinfectionVideo = disinfectionVideo;
        }

        public Integer getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(Integer contactAddress) {
            this.contactAddress = contactAddress;
        }

        public Integer getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(Integer detailedAddress) {
            this.detailedAddress = detailedAddress;
        }
    }
}
