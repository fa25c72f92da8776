/*
 * Serializable, mutable holder for many strings, ints and flags filled in one by one through
 * setters. It keeps account fields (clouldId, pasword and rePasswordk) and personal details (name,
 * sex, id card number, mobile, e-mail, address, birthday). It also keeps bank card data, a class
 * name and position, a chosen Product with its position, and code fields (ServiceCode, imgCode,
 * ValidCodeId). The rest are shipping and contact details, a cloud flag and a price. Because
 * Product is also Serializable, writing this object writes its nested Product too.
 */
package com.jalleza.wpsc.bean;

import java.io.Serializable;

public class RegisterDateBean implements Serializable {

    /**
     * price defaults to 0.0 and is left out of toString.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * The boolean field isHaveCloud is read through isHaveCloud() and written through
     * setHaveCloud(). The setter's parameter name differs from the field, so the plain assignment
     * needs no this prefix.
     */
    public boolean isHaveCloud() {
        return isHaveCloud;
    }

    public void setHaveCloud(boolean haveCloud) {
        isHaveCloud = haveCloud;
    }

    private String clouldId;
    /**
     * pasword and rePasswordk are stored independently, and this class never compares them.
     */
    private String pasword;
    private String rePasswordk;
    private String name;
    private String sex;
    private String indentityCardNum;
    private String mobileNum;
    private String e_mai;
    private String address;
    private String birthday;
    /**
     * The int fields options1 to options3, classposition and prodductPosition start at 0. A field
     * that was never set cannot be told apart from one set to 0.
     */
    private int options1;
    private int options2;
    private int options3;
    private String bankCardnum;
    private String bankAddress;
    private String className;
    private int classposition;
    /**
     * The field is named like its type. Inside this class, Product refers to the field, so the
     * accessors below spell out the type as com.jalleza.wpsc.bean.Product.
     */
    private Product Product;
    private int prodductPosition;
    private String ServiceCode;
    private String imgCode;
    private String ValidCodeId;
    private String ShippingAddress;
    private String ContactName;
    private String Area3;
    /**
     * District id of the identity address (IdentityActivity); Area3 is the shipping district.
     */
    private String areaid;
    private String PostCode;
    private String ContactTel;
    private String Invoice;
    private String ConvenientTime;
    private boolean isHaveCloud;
    private double price;

    public String getServiceCode() {
        return ServiceCode;
    }

    /**
     * The field's capital first letter differs from the lowercase parameter, so ServiceCode =
     * serviceCode assigns the field. The same pattern holds for ValidCodeId, ShippingAddress,
     * ContactName, Area3, PostCode, ContactTel, Invoice and ConvenientTime.
     */
    public void setServiceCode(String serviceCode) {
        ServiceCode = serviceCode;
    }

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public String getValidCodeId() {
        return ValidCodeId;
    }

    public void setValidCodeId(String validCodeId) {
        ValidCodeId = validCodeId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassposition() {
        return classposition;
    }

    public void setClassposition(int classposition) {
        this.classposition = classposition;
    }

    public com.jalleza.wpsc.bean.Product getProduct() {
        return Product;
    }

    /**
     * Only a reference is stored, so later changes to the caller's Product show up through
     * getProduct.
     */
    public void setProduct(com.jalleza.wpsc.bean.Product product) {
        Product = product;
    }

    public int getProdductPosition() {
        return prodductPosition;
    }

    public void setProdductPosition(int prodductPosition) {
        this.prodductPosition = prodductPosition;
    }

    public String getBankCardnum() {
        return bankCardnum;
    }

    public void setBankCardnum(String bankCardnum) {
        this.bankCardnum = bankCardnum;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public int getOptions1() {
        return options1;
    }

    public void setOptions1(int options1) {
        this.options1 = options1;
    }

    public int getOptions2() {
        return options2;
    }

    public void setOptions2(int options2) {
        this.options2 = options2;
    }

    public int getOptions3() {
        return options3;
    }

    public void setOptions3(int options3) {
        this.options3 = options3;
    }

    public String getClouldId() {
        return clouldId;
    }

    public void setClouldId(String clouldId) {
        this.clouldId = clouldId;
    }

    public String getPasword() {
        return pasword;
    }

    public void setPasword(String pasword) {
        this.pasword = pasword;
    }

    public String getRePasswordk() {
        return rePasswordk;
    }

    public void setRePasswordk(String rePasswordk) {
        this.rePasswordk = rePasswordk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIndentityCardNum() {
        return indentityCardNum;
    }

    public void setIndentityCardNum(String indentityCardNum) {
        this.indentityCardNum = indentityCardNum;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getE_mai() {
        return e_mai;
    }

    public void setE_mai(String e_mai) {
        this.e_mai = e_mai;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getShippingAddress() {
        return ShippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getArea3() {
        return Area3;
    }

    public void setArea3(String area3) {
        Area3 = area3;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public void setContactTel(String contactTel) {
        ContactTel = contactTel;
    }

    public String getInvoice() {
        return Invoice;
    }

    public void setInvoice(String invoice) {
        Invoice = invoice;
    }

    public String getConvenientTime() {
        return ConvenientTime;
    }

    public void setConvenientTime(String convenientTime) {
        ConvenientTime = convenientTime;
    }

    /**
     * Lists the fields in declaration order except areaid and price. Strings are quoted and nulls
     * print as the word null, so an unset name gives name='null' and options1 set to 2 gives
     * options1=2. Product does not override toString, so it prints as its class name and hash
     * code, or null when unset.
     */
    @Override
    public String toString() {
        return "RegisterDateBean{" +
                "clouldId='" + clouldId + '\'' +
                ", pasword='" + pasword + '\'' +
                ", rePasswordk='" + rePasswordk + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", indentityCardNum='" + indentityCardNum + '\'' +
                ", mobileNum='" + mobileNum + '\'' +
                ", e_mai='" + e_mai + '\'' +
                ", address='" + address + '\'' +
                ", birthday='" + birthday + '\'' +
                ", options1=" + options1 +
                ", options2=" + options2 +
                ", options3=" + options3 +
                ", bankCardnum='" + bankCardnum + '\'' +
                ", bankAddress='" + bankAddress + '\'' +
                ", className='" + className + '\'' +
                ", classposition=" + classposition +
                ", Product=" + Product +
                ", prodductPosition=" + prodductPosition +
                ", ServiceCode='" + ServiceCode + '\'' +
                ", imgCode='" + imgCode + '\'' +
                ", ValidCodeId='" + ValidCodeId + '\'' +
                ", ShippingAddress='" + ShippingAddress + '\'' +
                ", ContactName='" + ContactName + '\'' +
                ", Area3='" + Area3 + '\'' +
                ", PostCode='" + PostCode + '\'' +
                ", ContactTel='" + ContactTel + '\'' +
                ", Invoice='" + Invoice + '\'' +
                ", ConvenientTime='" + ConvenientTime + '\'' +
                ", isHaveCloud=" + isHaveCloud +
                '}';
    }
}
